/*
 * Shows a screen whose header title comes from a string resource, with a back button that asks
 * AppManager to finish the activity; nothing in the layout beyond the header is set up here.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class PerfectHomePageActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_home);
        // Binding comes after setContentView so the header view exists in the window being
        // searched.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.perfect_home_1))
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
