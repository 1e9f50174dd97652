/*
 * Feedback entry screen with a text box and a header whose send button stays disabled while the
 * box is empty. Cancel closes the screen. Send closes the screen and shows the success toast; the
 * typed text itself is not read here.
 */
package com.ralnoren.dkl.ui.setting.item.about;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class AboutCallBackActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_call_back);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.feedback))
                .setRightText(getString(R.string.send_))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The screen is finished first, and the toast is shown afterwards through
                        // mContext.
                        AppManager.getAppManager().finishActivity();
                        ToastUtils.showShort(mContext, getString(R.string.send_feedback_success));
                    }
                });
        // Send starts disabled because the box is empty at first; the watcher below enables it
        // once text appears.
        headerView.setRightBtnEnable(false);
        etSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" enables send, and deleting back to empty disables it again.
                // Text made only of spaces counts as non-empty.
                if (s.toString().length() == 0) {
                    headerView.setRightBtnEnable(false);
                } else {
                    headerView.setRightBtnEnable(true);
                }
            }
        });
    }
}
