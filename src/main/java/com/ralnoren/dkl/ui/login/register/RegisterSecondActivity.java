/*
 * Second register step: requests a verification code for the number passed from the first step,
 * runs a resend countdown, and submits the code the user types. sendValidateView reports whether
 * the code was sent. On success, confirmMobileView receives a token and forwards it, with the
 * number, to RegisterThirdActivity. The countdown lives in the shared CommonData.timeNum, so
 * leaving and reopening this screen mid-countdown resumes it instead of sending a new code.
 * Requests use type "2" when CommonData.registerForgetFlag is 1 and "3" otherwise.
 */
package com.ralnoren.dkl.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.ralnoren.dkl.presenter.RegisterPresenter;
import com.ralnoren.dkl.ui.login.LoginActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.ToastUtils;
import com.ralnoren.dkl.view.regitser.ConfirmMobileRegisterView;
import com.ralnoren.dkl.view.regitser.SendValidateRegisterView;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 描述：注册第二步界面
 */
public class RegisterSecondActivity extends BaseActivity {

    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * Created on the thread that builds the activity, so the countdown ticks run on the main
     * thread and may update views.
     */
    private Handler timeHandler = new Handler();
    private String phoneNum;
    /**
     * Two presenters are used because each RegisterPresenter takes one callback: one sends the
     * code and the other confirms it.
     */
    private RegisterPresenter registerPresenter;
    private RegisterPresenter confirmMobilePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitser_sencond);
        ButterKnife.bind(this);

        registerPresenter = new RegisterPresenter(mContext, sendValidateView);
        confirmMobilePresenter = new RegisterPresenter(mContext, confirmMobileView);
        // Read before initView, which may send a code for this number right away.
        phoneNum = getIntent().getStringExtra("phone");
        initView();
    }

    private void initView() {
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
        // Any other flag value leaves the header title unchanged.
        if (CommonData.registerForgetFlag == 1) {//如果是注册帐号
            headerView.setHeader(getString(R.string.invite_));
        } else if (CommonData.registerForgetFlag == 2) {//忘记密码
            headerView.setHeader(getString(R.string.forget_password));
        }


        // Set after ButterKnife.bind, so this replaces the bound listener: taps on tvNum run this
        // lambda, not onViewClicked.
        tvNum.setOnClickListener(v -> {
            sendValidate(CommonData.registerForgetFlag == 1 ? "2" : "3");//请求验证码
            // Reset to 60 before posting so the countdown restarts from the top. tvNum is only
            // clickable after the previous run has finished and removed its callbacks.
            CommonData.timeNum = 60;
            timeHandler.post(timeRunnable);
            tvNum.setClickable(false);
            tvNum.setTextColor(getResources().getColor(R.color.smallTextColor));
        });
        // timeNum is 60 only when no countdown is in progress, so a code is sent on entry only
        // then. Otherwise the post below resumes the remaining count without a new request.
        if (CommonData.timeNum == 60) {
            sendValidate(CommonData.registerForgetFlag == 1 ? "2" : "3");//请求验证码
        }
        timeHandler.post(timeRunnable);
        tvNum.setClickable(false);
        tvNum.setTextColor(getResources().getColor(R.color.smallTextColor));
    }

    /**
     * 发送验证码
     */
    private void sendValidate(String flag) {
        registerPresenter.sendValidate(phoneNum, flag);
    }

    /**
     * 验证码发送结果回调
     */
    SendValidateRegisterView sendValidateView = new SendValidateRegisterView() {
        @Override
        public void onSendSuccess() {
            ToastUtils.showShort(mContext, getString(R.string.send_code_success));
            tvNotify.setText(R.string.already_send_code);
        }

        @Override
        public void onError(String err) {
            ToastUtils.showErrorStatus(mContext, err);
            tvNotify.setText(R.string.send_error_checked_net);
        }
    };

    /*********************
     * 验证码认证**************************************************************************************************
     */

    ConfirmMobileRegisterView confirmMobileView = new ConfirmMobileRegisterView() {
        @Override
        public void onFinish(String token) {
            Intent intent = new Intent(RegisterSecondActivity.this, RegisterThirdActivity.class);
            intent.putExtra("token", token);
            intent.putExtra("phone", phoneNum);
            startActivity(intent);
        }

        @Override
        public void onError(String err) {
            ToastUtils.showErrorStatus(mContext, err);
            tvNotify.setText(R.string.code_err_send_again);
        }
    };

    /**********************
     * 按钮点击事件*******************************************************************************************************
     * @param view 视图
     */

    @OnClick({R.id.tv_num, R.id.btn_next, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String num = etNum.getText().toString().trim();
                // Only emptiness is checked here; whether the code is right is left to
                // confirmMobile, whose error callback asks the user to send again.
                if (!num.isEmpty()) {
                    confirmMobilePresenter.confirmMobile(phoneNum, num, CommonData.registerForgetFlag == 1 ? "2" : "3");
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.input_content_not_null));
                }
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                // Starts login, then asks AppManager to finish each register step's class, this
                // one included.
                AppManager.getAppManager().finishActivity(RegisterFristActivity.class);
                AppManager.getAppManager().finishActivity(RegisterSecondActivity.class);
                AppManager.getAppManager().finishActivity(RegisterThirdActivity.class);
                break;
        }
    }

    /**
     * 获取验证码倒计时
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the current value, then decrements it. Starting at 60, the label reads 60 down
            // to 1, one step per second. After 1 is shown, the value reaches 0, is reset to 60,
            // and the label becomes clickable again.
            tvNum.setText(CommonData.timeNum + getString(R.string.after_get));
            CommonData.timeNum--;
            if (CommonData.timeNum <= 0) {
                CommonData.timeNum = 60;
                tvNum.setText(getString(R.string.send_code));
                tvNotify.setText("");
                tvNum.setClickable(true);
                tvNum.setTextColor(getResources().getColor(R.color.mainColor));
                // Removes any other queued run of this runnable, which ends the countdown.
                timeHandler.removeCallbacks(timeRunnable);
            } else {
                timeHandler.postDelayed(timeRunnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending ticks are removed so none run against the destroyed activity. timeNum keeps its
        // value for the next visit.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
        registerPresenter = null;
        confirmMobilePresenter = null;
        super.onDestroy();
    }
}
