/*
 * Signs a user in with phone number and password, or skips the form when a token is already
 * stored. onCreate checks the token first; only without one does it build the form and a
 * RegisterPresenter that reports back through loginCallBackView. The login button checks both
 * inputs before calling the presenter. On success the callback copies the returned user fields and
 * token into stored user info, then opens the main screen. The register and forgot-password links
 * open the same registration screen with a different FLAG.
 */
package com.ralnoren.dkl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.LoginDataBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.RegisterPresenter;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.login.register.RegisterFristActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.HashMap;

/**
 * 登录界面: phone and password, saved as RegisterThirdActivity saves a login, then MainActivity.
 * With a token already stored it goes straight to MainActivity.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Stays null on the early-exit path, where no view is bound and so no click can reach it.
     */
    private RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a token stored, the layout and bindings are skipped, and the return leaves this
        // screen to be finished by openMain.
        if (!TextUtils.isEmpty(SpUtils.getToken(this))) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        headerView.setHeader(getString(R.string.account_login))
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
        // loginCallBackView is a field initializer, so it already exists when this runs during
        // onCreate.
        registerPresenter = new RegisterPresenter(mContext, loginCallBackView);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are trimmed, so input of only spaces counts as empty; the phone is
                // checked first, so only one toast shows at a time.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showShort(mContext, getString(R.string.please_input_mobile_or_account));
                } else if (password.isEmpty()) {
                    ToastUtils.showShort(mContext, getString(R.string.please_input_password));
                } else {
                    registerPresenter.login(1, "", phone, password);
                }
                break;
            case R.id.tv_register:
                // The FLAG extra is the only difference between this link and the forgot-password
                // one.
                startActivity(new Intent(mContext, RegisterFristActivity.class).putExtra("FLAG", "register"));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, RegisterFristActivity.class).putExtra("FLAG", "forget"));
                break;
        }
    }

    /**
     * Opens the main screen and finishes every screen open below it.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Called after startActivity, so the main screen is already requested when the open
        // screens, this one included, are finished.
        AppManager.getAppManager().finishAllActivity();
    }

    LoginCallBackRegisterView loginCallBackView = new LoginCallBackRegisterView() {
        @Override
        public void onSuccess(LoginDataBean loginDataBean) {
            // Each profile field goes into one map that is saved in a single call; the token joins
            // the same map under "token".
            UserInfoBean userInfoBean = loginDataBean.getUserInfoBean();
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", userInfoBean.getUid());
            map.put("mobile", userInfoBean.getMobile());
            map.put("nickname", userInfoBean.getNickname());
            map.put("email", userInfoBean.getEmail());
            map.put("face", userInfoBean.getFace());
            map.put("selfConf", userInfoBean.getSelf_conf());
            map.put("confName", userInfoBean.getConf_name());
            map.put("normal_password", userInfoBean.getNormal_password());
            map.put("audio_auto_link", userInfoBean.getAudio_auto_link());
            map.put("auto_silence", userInfoBean.getAuto_silence());
            map.put("auto_camera_on", userInfoBean.getAuto_camera_on());
            map.put("show_conf_duration", userInfoBean.getShow_conf_duration());
            map.put("beauty_camera", userInfoBean.getBeauty_camera());
            map.put("company_name", userInfoBean.getCompany_name());
            map.put("premium", userInfoBean.getPremium());
            map.put("role", userInfoBean.getRole());
            map.put("token", loginDataBean.getToken());
            SpUtils.saveUserInfo(mContext, map);
            // is_owner is saved with its own call rather than in the map.
            SpUtils.saveUserInfo(mContext, "is_owner", userInfoBean.getIs_owner());
            // Runs only after both saves, so the stored profile is written before the main screen
            // opens.
            openMain();
        }

        @Override
        public void onError(String error) {
            // The presenter's error text is shown as given; the form stays open for another try.
            ToastUtils.showErrorStatus(mContext, error);
        }
    };
}
