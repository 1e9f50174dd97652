/*
 * Shows a fixed layout under a header with an empty title and a back button that finishes the
 * activity through AppManager. It loads no data and keeps no state beyond the bound header.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class CurrentEmptyActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_empty);
        ButterKnife.bind(this);
        initLayout();
    }

    private void initLayout() {
        // setHeader("") leaves the title blank; only the left text is filled.
        mHeaderView.setHeader("").setLeftText(getString(R.string.back_))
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
