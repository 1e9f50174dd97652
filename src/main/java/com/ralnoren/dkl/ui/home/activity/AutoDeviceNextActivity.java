/*
 * Shows one of two device screens, chosen by an integer "type" extra on the launching intent. A
 * value of 0 selects the terminal-box title, detail texts and icon, and any other value selects
 * the pad versions. onCreate sets the layout and binds the views with ButterKnife before
 * initLayout fills them, because every field used there is assigned only by that binding.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AutoDeviceNextActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.iv_device_type)
    ImageView mIvDeviceType;
    @BindView(R.id.tv_device_details)
    TextView mTvDeviceDetails;
    @BindView(R.id.tv_details_2)
    TextView mTvDetails2;
    @BindView(R.id.tv_view_details)
    TextView mTvViewDetails;
    //0 终端盒子，1 平板
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_device_next);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so an intent without "type" shows the terminal-box
        // variant.
        mType=getIntent().getIntExtra("type",0);
        initLayout();
    }

    private void initLayout() {
        // The title, both detail texts and the image all branch on the same mType == 0 test. The
        // left header button closes the screen through AppManager, and the right button does
        // nothing.
        mHeaderView.setHeader(getString(mType==0?R.string.meeting_terminal:R.string.meeting_pad))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });

        mTvDeviceDetails.setText(getString(mType==0?R.string.device_details_1:R.string.device_details_3));
        mTvDetails2.setText(getString(mType==0?R.string.device_details_2:R.string.device_details_4));
        mIvDeviceType.setImageDrawable(getResources().getDrawable(mType==0?R.drawable.icon_device_box:R.drawable.icon_device_pad));
    }

    @OnClick(R.id.tv_view_details)
    public void onViewClicked() {
    }
}
