/*
 * Shows the repeat choices as a radio group, checks the one passed in, returns the tapped choice's
 * position to the caller and closes at once.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 重复: picks how a conference or live repeats; "option" in and out, 0 never, 1 daily, 2 weekly,
 * 3 every two weeks, 4 monthly.
 */
public class AgainActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rg_again)
    RadioGroup rgAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again);
        ButterKnife.bind(this);
        headerView.setLeftText(getString(R.string.back_))
                .setHeader(getString(R.string.conf_repeat))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Back closes without a result, so the caller sees null data and keeps its
                        // option.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        ((RadioButton) rgAgain.getChildAt(getIntent().getIntExtra("option", 0))).setChecked(true);
        // The listener is attached after the incoming option is checked, so the preselection does
        // not itself close the screen. The result is the child's position in the group, not its
        // view id, so the order of the buttons in the layout defines the option numbers. Tapping
        // the button that is already checked fires nothing.
        rgAgain.setOnCheckedChangeListener((group, checkedId) -> {
            setResult(RESULT_OK, new Intent().putExtra("option", group.indexOfChild(group.findViewById(checkedId))));
            AppManager.getAppManager().finishActivity(this);
        });
    }
}
