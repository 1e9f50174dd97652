/*
 * Shows the stored phone and email and logs the user out on request. Logout tells the server in
 * the background, clears the stored token and signs out of the two SDK helpers. It then returns to
 * a fresh LoginActivity with the other screens closed.
 */
package com.ralnoren.dkl.ui.setting.item;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.ui.chat.common.SDKCoreHelper;
import com.ralnoren.dkl.ui.login.LoginActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

import rx.schedulers.Schedulers;

/**
 * 帐号信息: the stored account's phone and email, and log out.
 */
public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_phone)
    NormalItemView niPhone;
    @BindView(R.id.ni_email)
    NormalItemView niEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        headerView.setHeader(getString(R.string.account_info))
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
        // Read from stored info only; no request is made, so the values are those of the last
        // save.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(mContext);
        niPhone.setTvSubName(userInfoBean.getMobile());
        niEmail.setTvSubName(userInfoBean.getEmail());
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked(View view) {
        // The server is told on the io thread; the session ends here whatever it answers.
        ApiManager.getApiService().logout(SpUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> LogUtils.i("logout " + bean.getStatus()), e -> LogUtils.e(e.toString()));
        // The token was already read when the logout call was built above, so clearing it here
        // does not empty that request.
        SpUtils.clearToken(mContext);
        KhbAgentManager.getInstance().logout();
        SDKCoreHelper.logout();
        // LoginActivity now finds no token, so it shows the form instead of going straight to the
        // main screen.
        startActivity(new Intent(mContext, LoginActivity.class));
        // Keeps the login screen just started while finishing the rest.
        AppManager.getAppManager().finishAllExpectLoginActivity();
    }
}
