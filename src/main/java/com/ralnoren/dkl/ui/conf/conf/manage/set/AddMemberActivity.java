/*
 * Collects a nickname, a mobile number and a password, checks them on the device, and only then
 * passes them with the stored token to ContactPresenter.addMember. The header's right button
 * starts that check. The presenter reports back through onAddMemberSuccess, which closes the
 * screen, or onError, which only shows a toast and leaves the form open for correction. Fields
 * come from findViewById rather than ButterKnife, so they stay set for the life of the activity.
 */
package com.ralnoren.dkl.ui.conf.conf.manage.set;

import android.os.Bundle;
import android.widget.EditText;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.presenter.ContactPresenter;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.contact.AddMemeberView;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * Creates a member account of the user's company from a nickname, mobile and password; the
 * optional extras "nickname" and "mobile" fill the form in.
 */
public class AddMemberActivity extends BaseActivity implements AddMemeberView {
    private EditText etNickname;
    private EditText etMobile;
    private EditText etPassword;
    private ContactPresenter mAddMemberPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        etNickname = findViewById(R.id.et_nickname);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        // A missing extra arrives as null, and setText(null) leaves the field empty, so both
        // extras are optional.
        etNickname.setText(getIntent().getStringExtra("nickname"));
        etMobile.setText(getIntent().getStringExtra("mobile"));
        // The presenter receives this activity as its AddMemeberView, so its results arrive
        // through the two callbacks below.
        mAddMemberPresenter = new ContactPresenter(this);
        ((HeaderView) findViewById(R.id.header_view)).setHeader(getString(R.string.add_memeber))
                .setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        addMember();
                    }
                });
    }

    /**
     * The checks run in order, and only the first failure shows a toast. Nickname and mobile are
     * trimmed but the password is not, so spaces count toward its length. The password must be 6
     * to 18 characters inclusive: "abc12" (5) is rejected, while "abc123" (6) passes.
     */
    private void addMember() {
        String nickname = etNickname.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (nickname.isEmpty()) {
            ToastUtils.showShort(mContext, getString(R.string.nickname_not_null));
        } else if (!CommonUtils.isMobileNO(mobile)) {
            ToastUtils.showShort(mContext, getString(R.string.mobile_phont_incorrect));
        } else if (password.length() < 6 || password.length() > 18) {
            ToastUtils.showShort(mContext, getString(R.string.password_must_max_18_min_6));
        } else {
            // The request is sent only after all three checks pass. The result comes back
            // asynchronously through onAddMemberSuccess or onError.
            mAddMemberPresenter.addMember(SpUtils.getToken(mContext), nickname, mobile, password);
        }
    }

    @Override
    public void onAddMemberSuccess(BaseBean bean) {
        ToastUtils.showShort(mContext, getString(R.string.add_contract_success));
        // This calls plain finish() rather than going through AppManager, as the header's back
        // button does.
        finish();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
