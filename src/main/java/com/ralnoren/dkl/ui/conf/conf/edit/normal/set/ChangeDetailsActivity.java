/*
 * Edits a block of text: the incoming message prefills the field, save returns it trimmed and
 * closes, and cancel closes without a result.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 详情: edits the detail text of a live (flag "live") or a conference; "msg" in and out.
 */
public class ChangeDetailsActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_details)
    EditText etDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_details);
        ButterKnife.bind(this);
        // Any flag other than "live", including none, gets the conference title.
        boolean live = "live".equals(getIntent().getStringExtra("flag"));
        // A missing msg extra leaves the field empty.
        etDetails.setText(getIntent().getStringExtra("msg"));
        headerView.setLeftText(getString(R.string.cancel_))
                .setHeader(getString(live ? R.string.conf_live_details : R.string.conf_conf_details))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // No result is set, so the caller receives null data and keeps its text.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The trimmed text may be empty; it is returned as it is, so the caller
                        // stores an empty detail.
                        setResult(RESULT_OK, new Intent().putExtra("msg", etDetails.getText().toString().trim()));
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }
}
