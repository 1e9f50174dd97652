/*
 * Shows the three language choices as radio buttons and preselects the one matching the saved
 * value. Any saved value other than "zh" or "en", including none, selects the system option.
 * Picking a different button saves the choice, posts RefreshMain and closes the screen at once, so
 * there is no confirm step.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.os.Bundle;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.eventbustag.RefreshMain;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

import org.greenrobot.eventbus.EventBus;

/**
 * Chooses the app's language: the system's (""), "zh" or "en". The choice is saved, every screen
 * applies it when it comes to the front (BaseActivity), and RefreshMain has the main screen rebuild
 * its tabs.
 */
public class SetMultiLanguageActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rg_language)
    RadioGroup rgLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_multi_language);
        ButterKnife.bind(this);
        headerView.setHeader(getString(R.string.setting_language))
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
        String language = SpUtils.getLocalLanguage(mContext);
        // This must run before the listener is attached; otherwise this preselection would fire
        // it, saving the same value and closing the screen as soon as it opens.
        rgLanguage.check("zh".equals(language) ? R.id.rb_zh : "en".equals(language) ? R.id.rb_en : R.id.rb_system);
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            // The system button maps to "" and every other id to its code, e.g. rb_en saves "en".
            SpUtils.saveLocalLanguage(mContext, checkedId == R.id.rb_zh ? "zh" : checkedId == R.id.rb_en ? "en" : "");
            EventBus.getDefault().post(new RefreshMain());
            // This screen is in front while its buttons are tapped, so the top of the AppManager
            // stack is this activity.
            AppManager.getAppManager().finishActivity();
        });
    }
}
