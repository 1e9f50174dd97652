/*
 * Issues the account requests that need no token, each through ApiRequest to a callback fixed at
 * construction. Only register adds a field of its own, SOURCE_APP, so callers never pass it.
 * confirmMobile and availableMobile answer with TokenBean, login with LoginDataBean, and the other
 * three with a bare BaseBean whose status alone matters.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.LoginDataBean;
import com.ralnoren.dkl.bean.common.TokenBean;
import com.ralnoren.dkl.presenter.CommonInterface;

/**
 * The account requests sent without a token (validation code, register, recover, login) for
 * RegisterPresenter.
 */
public class RegisterModel {
    /**
     * The register form's source: 1, an account made in this app.
     */
    private static final int SOURCE_APP = 1;

    private final CommonInterface<BaseBean> sendValidateInterface;
    private final CommonInterface<TokenBean> confirmMobileInterface;
    private final CommonInterface<TokenBean> availableMobileInterface;
    private final CommonInterface<BaseBean> registerInterface;
    private final CommonInterface<BaseBean> recoverPasswordInterface;
    private final CommonInterface<LoginDataBean> loginInterface;

    /**
     * Three BaseBean callbacks and two TokenBean callbacks share types, so swapping same-typed
     * arguments still compiles but sends answers to the wrong callback.
     */
    public RegisterModel(CommonInterface<BaseBean> sendValidateInterface, CommonInterface<TokenBean> confirmMobileInterface,
                         CommonInterface<TokenBean> availableMobileInterface, CommonInterface<BaseBean> registerInterface,
                         CommonInterface<BaseBean> recoverPasswordInterface, CommonInterface<LoginDataBean> loginInterface) {
        this.sendValidateInterface = sendValidateInterface;
        this.confirmMobileInterface = confirmMobileInterface;
        this.availableMobileInterface = availableMobileInterface;
        this.registerInterface = registerInterface;
        this.recoverPasswordInterface = recoverPasswordInterface;
        this.loginInterface = loginInterface;
    }

    public void sendValidate(String mobile, String sign) {
        ApiRequest.send(ApiManager.getApiService().sendValidate(mobile, sign), sendValidateInterface);
    }

    public void confirmMobile(String mobile, String validation, String sign) {
        ApiRequest.send(ApiManager.getApiService().confirmMobile(mobile, validation, sign), confirmMobileInterface);
    }

    public void availableMobile(String mobile, String sign) {
        ApiRequest.send(ApiManager.getApiService().availableMobile(mobile, sign), availableMobileInterface);
    }

    public void register(int kind, String email, String mobile, String password, String validation) {
        // kind, email, mobile, password and validation go out unchanged, followed by the fixed
        // source value.
        ApiRequest.send(ApiManager.getApiService().register(kind, email, mobile, password, validation, SOURCE_APP), registerInterface);
    }

    public void recoverPassword(int kind, String email, String mobile, String password, String validation) {
        // Takes the same fields as register, but no source value is appended.
        ApiRequest.send(ApiManager.getApiService().recoverPassword(kind, email, mobile, password, validation), recoverPasswordInterface);
    }

    public void login(int kind, String email, String mobile, String password) {
        // Takes no validation code, and the answer arrives as a LoginDataBean rather than a
        // TokenBean.
        ApiRequest.send(ApiManager.getApiService().login(kind, email, mobile, password), loginInterface);
    }
}
