/*
 * Shows a system-notification settings screen whose only wired behaviour is its header: a
 * system-notification title and a back button that closes the current activity through AppManager.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SettingSystemNotifyActivity extends BaseActivity {


    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_system_notify);
        // Binding follows setContentView so header_view is found in the inflated layout, and
        // precedes initView, which uses it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.system_notifi))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The screen is closed through AppManager; the right button is given no
                        // action.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }
}
