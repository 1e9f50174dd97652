/*
 * Shows a set of app items; a tap on any of them opens MoreAppDetailsActivity with that item's
 * title and an image URL as intent extras. The @OnClick list wires the nine item views to
 * onViewClicked. The switch maps each id to its own string resource and a drawable URL, which the
 * details screen loads into a WebView. A new item needs its id both in the annotation list and in
 * the switch.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class MoreAppActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        ButterKnife.bind(this);
        initHeadView();
    }

    /**
     * Each id listed here needs a matching case below; without one, the intent still starts but
     * carries no title or image extras.
     */
    @OnClick({R.id.itv_online_education, R.id.itv_remote_court, R.id.itv_enterprise_custom
            , R.id.itv_oem_service, R.id.itv_telemedicine, R.id.itv_smart_tv, R.id.itv_smart_car
            , R.id.itv_emergency_command, R.id.itv_remote_reporting})
    public void onViewClicked(View view) {
        // mContext, inherited from BaseActivity, is the launching context.
        Intent intent = new Intent(mContext, MoreAppDetailsActivity.class);
        switch (view.getId()) {
            case R.id.itv_emergency_command:
                intent.putExtra("title", getString(R.string.emergency_command));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_emergency_command.png");
                break;
            case R.id.itv_oem_service:
                intent.putExtra("title", getString(R.string.oem_service));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_oem_service.png");
                break;
            case R.id.itv_smart_tv:
                intent.putExtra("title", getString(R.string.smart_tv));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_smart_tv.png");
                break;
            case R.id.itv_smart_car:
                intent.putExtra("title", getString(R.string.smart_car));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_smart_car.png");
                break;
            case R.id.itv_telemedicine:
                intent.putExtra("title", getString(R.string.telemedicine));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_telemedicine.png");
                break;
            case R.id.itv_enterprise_custom:
                intent.putExtra("title", getString(R.string.enterprise_custom));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_enterprise_custom.png");
                break;
            case R.id.itv_remote_court:
                intent.putExtra("title", getString(R.string.remote_court));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_remote_court.png");
                break;
            case R.id.itv_remote_reporting:
                intent.putExtra("title", getString(R.string.remote_reporting));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_remote_reporting.png");
                break;
            case R.id.itv_online_education:
                intent.putExtra("title", getString(R.string.online_education));
                intent.putExtra("detail_img", "file:///android_res/drawable/icon_online_education.png");
                break;
        }

        // Started after the switch, so every handled id shares one launch path.
        startActivity(intent);
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.more_app))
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
    }
}
