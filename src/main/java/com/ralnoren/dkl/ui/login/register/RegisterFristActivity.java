/*
 * Collects a phone number as the first register step, used both for signing up and for resetting a
 * password. onResume copies the FLAG extra into the shared CommonData.registerForgetFlag and sets
 * the header title: "register" gives 1, and any other value gives 2. The Next button needs the
 * terms box ticked and an 11-character number before it asks RegisterPresenter whether the number
 * is available. The presenter answers through availableMobileView, which either shows a toast or
 * opens RegisterSecondActivity with the number as the "phone" extra. The mode stays in CommonData,
 * and the later steps read it from there.
 */
package com.ralnoren.dkl.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.presenter.RegisterPresenter;
import com.ralnoren.dkl.ui.login.LoginActivity;
import com.ralnoren.dkl.ui.login.UserServerContentActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 描述：注册第一步界面
 */
public class RegisterFristActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.cb_register)
    CheckBox cbRegister;
    @BindView(R.id.ll_we_chat)
    LinearLayout llWeChat;
    @BindView(R.id.activity_register_frist)
    LinearLayout activityRegisterFrist;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    /**
     * Created in onCreate with availableMobileView as its callback, and set to null again in
     * onDestroy.
     */
    private RegisterPresenter registerPresenter;
    /**
     * Trimmed number saved by sendNext. The callback forwards this saved copy rather than
     * rereading the field, so the next step gets the same text that was checked.
     */
    private String etPhoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_frist);
        // Binding must come before initHeaderView, which uses the injected views.
        ButterKnife.bind(this);
        initHeaderView();
        registerPresenter = new RegisterPresenter(mContext, availableMobileView);
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        headerView.setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        // The whole row toggles the check box, so a tap on its text also counts as ticking or
        // unticking the terms.
        llRegister.setOnClickListener(v -> {
            if (cbRegister.isChecked()) {
                cbRegister.setChecked(false);
            } else {
                cbRegister.setChecked(true);
            }
        });
        tvServer.setOnClickListener(v -> startActivity(new Intent(mContext,UserServerContentActivity.class)));
    }

    /**
     * Two pairs of result and mode only show a toast: result 0 in register mode (flag 1), and a
     * non-zero result in forget mode (flag 2). The other two pairs go on to the second step. For
     * example, register mode with result 1 opens RegisterSecondActivity with the saved number.
     */
    AvailableMobileRegisterView availableMobileView = new AvailableMobileRegisterView() {
        @Override
        public void onAvailableMobileSuccess(int result) {
            if (result == 0) {
                if (CommonData.registerForgetFlag == 1) {//注册帐号
                    ToastUtils.showShort(mContext, getString(R.string.account_registered));
                } else {//忘记密码
                    Intent intent = new Intent(RegisterFristActivity.this, RegisterSecondActivity.class);
                    intent.putExtra("phone", etPhoneText);
                    startActivity(intent);
                }
            } else {
                if (CommonData.registerForgetFlag == 2) {
                    ToastUtils.showShort(mContext, getString(R.string.not_register_please_register_to_change_password));
                } else {
                    Intent intent = new Intent(RegisterFristActivity.this, RegisterSecondActivity.class);
                    intent.putExtra("phone", etPhoneText);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onError(String err) {
            ToastUtils.showErrorStatus(mContext, err);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter = null;
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume. With no FLAG extra, the shared flag keeps whatever value it
        // already had. Any value other than "register" selects forget mode.
        String flag = getIntent().getStringExtra("FLAG");
        if (flag != null) {
            if (flag.equals("register")) {//注册帐号
                CommonData.registerForgetFlag = 1;
                headerView.setHeader(getString(R.string.register));
            } else {//忘记密码
                CommonData.registerForgetFlag = 2;
                headerView.setHeader(getString(R.string.forget_password));
            }
        }
        LogUtils.e(CommonData.registerForgetFlag + "");
        super.onResume();
    }

    @OnClick({R.id.btn_next, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next://下一步
                // The terms box gates the request; while it is unticked, only a toast is shown.
                if(cbRegister.isChecked()){
                    sendNext();
                }else{
                    ToastUtils.showShort(mContext,getString(R.string.terms_));
                }

                break;
            case R.id.tv_login://转到登陆
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    private void sendNext() {
        etPhoneText = etPhone.getText().toString().trim();
        // The length is checked after trimming, so surrounding spaces don't count. Any 11
        // characters pass; this method does not check that they are digits.
        if (etPhoneText.length() == 11) {
            // Register mode sends type "2"; every other flag value, forget mode included, sends
            // "3".
            registerPresenter.availableMobile(etPhoneText, CommonData.registerForgetFlag == 1 ? "2" : "3");
        } else {
            ToastUtils.showShort(mContext, getString(R.string.please_input_11_phone));
        }
    }

}
