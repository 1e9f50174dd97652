/*
 * Lets the user type a new conference name and hands it back to the screen that opened it. The
 * incoming "name" extra is shown only as the field's hint, so the field itself starts empty. Save
 * returns the trimmed text in a result intent under "name". Cancel closes without setting any
 * result.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class EditPrivateConfInfoConfNameActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info_conf_name);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.conf_home_name))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent();
                        intent.putExtra("name", etName.getText().toString().trim());
                        // The caller checks only that the data is non-null, not this result code.
                        // An empty trimmed name is still returned, and the caller then falls back
                        // to the bean's name when it sends the edits.
                        setResult(0, intent);
                        AppManager.getAppManager().finishActivity();
                    }
                });
        // The current name shows only as a hint; it is never prefilled as editable text.
        String name = getIntent().getStringExtra("name");
        etName.setHint(name);
    }
}
