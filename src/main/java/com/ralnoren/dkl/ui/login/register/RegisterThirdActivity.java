/*
 * Handles the final sign-up step. It collects a password twice, checks it, and then sends either a
 * new-account registration or a password reset, chosen by CommonData.registerForgetFlag. The phone
 * number and token come in as intent extras from the previous step and go to the presenter
 * unchanged. Three presenters share this activity, each tied to its own callback object. When a
 * registration or reset succeeds, the app logs in with the same phone and the accepted password. A
 * successful login saves the returned profile and token through SpUtils and opens MainActivity.
 * The accepted password must be copied into the password1 field before the first request, because
 * the success callbacks read it from there.
 */
package com.ralnoren.dkl.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.common.LoginDataBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.RegisterPresenter;
import com.ralnoren.dkl.ui.MainActivity;
import com.ralnoren.dkl.ui.login.LoginActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.dkl.view.regitser.RecoverPasswordCallBackRegisterView;
import com.ralnoren.dkl.view.regitser.RegisterCallBackView;
import com.ralnoren.dkl.widget.Common.HeaderView;

import java.util.HashMap;

/**
 * 输入密码页面
 */
public class RegisterThirdActivity extends BaseActivity {

    @BindView(R.id.et_password_1)
    EditText etPassword1;
    @BindView(R.id.et_password_2)
    EditText etPassword2;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.header_view)
    HeaderView headerView;

    /**
     * Each presenter reports to one callback: registerPresenter to registerCallBackView,
     * registerPresenter1 to recoverPasswordCallBackRegisterView, registerPresenter2 to
     * loginCallBackView. All three are created in onCreate and set to null in onDestroy.
     */
    private RegisterPresenter registerPresenter;
    private RegisterPresenter registerPresenter1;
    private RegisterPresenter registerPresenter2;
    /**
     * These are set only after every check in onViewClicked passes. The login calls in the success
     * callbacks read password1 from here.
     */
    private String password1;
    private String password2;
    /**
     * These are read from the launching intent's "token" and "phone" extras. Each is null if its
     * extra is absent, and both are passed to the presenters as they are.
     */
    private String mToken;
    private String mPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_third);
        ButterKnife.bind(this);
        // The callback fields are set by instance initialisers, which run before onCreate. So they
        // already hold their objects when handed to the presenters here.
        registerPresenter = new RegisterPresenter(mContext,registerCallBackView);
        registerPresenter1 = new RegisterPresenter(mContext,recoverPasswordCallBackRegisterView);
        registerPresenter2 = new RegisterPresenter(mContext,loginCallBackView);

        mToken = getIntent().getStringExtra("token");
        mPhone = getIntent().getStringExtra("phone");
        initHeaderView();
    }

    private void initHeaderView() {
        // A value of 1 selects the registration title. Any other value is treated as forgotten
        // password, and the same test decides between register and recoverPassword in
        // onViewClicked.
        if (CommonData.registerForgetFlag == 1) {
            headerView.setHeader(getString(R.string.invite_));
        } else {
            headerView.setHeader(getString(R.string.forget_password));
        }
        // The left header button reads as cancel and leaves the flow through AppManager. The right
        // button does nothing.
        headerView.setLeftText(getString(R.string.cancel_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter = null;
        registerPresenter1 = null;
        registerPresenter2 = null;
    }

    @OnClick({R.id.btn_finish, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // These locals hide the fields of the same name. The fields are assigned only once
                // all the checks below succeed.
                String password1 = etPassword1.getText().toString().trim();
                String password2 = etPassword2.getText().toString().trim();
                // Checks run in order and only the first failure is shown: empty password, empty
                // confirmation, mismatch, then length. Length is counted after trim. For example,
                // "abc" typed twice gets past the first three checks and fails the 6 to 18 rule, "
                // abcdef " trims to 6 characters and passes, and 19 characters fails.
                if (password1.isEmpty()) {
                    ToastUtils.showShort(mContext, getString(R.string.input_password_not_null));
                } else if (password2.isEmpty()) {
                    ToastUtils.showShort(mContext, getString(R.string.certain_password_not_null));
                } else if (!password1.equals(password2)) {
                    ToastUtils.showShort(mContext, getString(R.string.double_password_not_be_same));
                } else if (password1.length() < 6 || password1.length() > 18) {
                    ToastUtils.showShort(mContext, getString(R.string.password_must_max_18_min_6));
                } else {
                    this.password1 = password1;
                    this.password2 = password2;
                    if (CommonData.registerForgetFlag == 1) {
                        // Register and recover take the same arguments in the same order: 1, an
                        // empty string, phone, password, token.
                        registerPresenter.register(1, "", mPhone, password1, mToken);
                    } else {
                        registerPresenter1.recoverPassword(1, "", mPhone, password1, mToken);
                    }
                }
                break;
            case R.id.tv_login:
                // Starts the login screen without finishing this activity, so it stays on the back
                // stack underneath.
                startActivity(new Intent(RegisterThirdActivity.this, LoginActivity.class));
                break;
        }
    }

    /**
     * A successful registration goes straight into a login with the new phone and password, using
     * the password1 field stored before the request. An error only shows a toast and leaves the
     * form as it is.
     */
    RegisterCallBackView registerCallBackView = new RegisterCallBackView() {
        @Override
        public void onSuccess() {
            registerPresenter2.login(1,"",mPhone,password1);
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };
    /**
     * Works the same way as registration: after a successful reset, the app logs in with the new
     * password.
     */
    RecoverPasswordCallBackRegisterView recoverPasswordCallBackRegisterView = new RecoverPasswordCallBackRegisterView() {
        @Override
        public void onSuccess() {
            registerPresenter2.login(1,"",mPhone,password1);
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };

    LoginCallBackRegisterView loginCallBackView = new LoginCallBackRegisterView() {
        @Override
        public void onSuccess(LoginDataBean loginDataBean) {
            // Copies each profile value into a string map under the keys SpUtils stores, and the
            // login token goes into the same map under "token". No null check is made on
            // userInfoBean before these getters run.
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
            // is_owner is saved through the single-key overload, separately from the map above.
            SpUtils.saveUserInfo(mContext, "is_owner", userInfoBean.getIs_owner());
            // MainActivity is started without finishing this activity.
            Intent intent = new Intent(RegisterThirdActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };
}
