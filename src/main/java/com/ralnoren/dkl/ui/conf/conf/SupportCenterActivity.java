/*
 * Shows the support-centre screen: it inflates the layout, binds the header and sets its texts,
 * and the back button closes the screen through AppManager.
 */
package com.ralnoren.dkl.ui.conf.conf;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 支持中心: how to use the conference screens.
 */
public class SupportCenterActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_center);
        // Binding must come after setContentView, because the header is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.conf_support_center))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    // The header is given no right text here, so the right action does nothing.
                    @Override
                    public void onRightClick() {
                    }
                });
    }
}
