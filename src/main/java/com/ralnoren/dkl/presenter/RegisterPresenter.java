/*
 * Forwards the phone registration, password recovery and login requests to RegisterModel and
 * passes each answer to whichever callback interface the one view implements. The calls go in the
 * order sendValidate, confirmMobile, then register or recoverPassword; availableMobile and login
 * stand alone. All six callbacks share a base that sends any error to view.onError.
 */
package com.ralnoren.dkl.presenter;

import android.content.Context;

import com.ralnoren.dkl.base.BaseBean;
import com.ralnoren.dkl.bean.common.LoginDataBean;
import com.ralnoren.dkl.bean.common.TokenBean;
import com.ralnoren.dkl.model.RegisterModel;
import com.ralnoren.dkl.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.dkl.view.regitser.BaseRegisterView;
import com.ralnoren.dkl.view.regitser.ConfirmMobileRegisterView;
import com.ralnoren.dkl.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.dkl.view.regitser.RecoverPasswordCallBackRegisterView;
import com.ralnoren.dkl.view.regitser.RegisterCallBackView;
import com.ralnoren.dkl.view.regitser.SendValidateRegisterView;

/**
 * Connects RegisterModel to one register/login view. sign is "2" when registering and "3" when
 * recovering a password; the register token from confirmMobile is register's and recover's
 * validation.
 */
public class RegisterPresenter {
    private final BaseRegisterView view;
    private final RegisterModel mRegisterModel;

    public RegisterPresenter(Context context, BaseRegisterView view) {
        this.view = view;
        // Six callbacks by position: send code, confirm, availability, register, recover, login.
        // Two take TokenBean and three BaseBean, so a swap among the same-typed ones still
        // compiles and misroutes the answer.
        mRegisterModel = new RegisterModel(new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof SendValidateRegisterView) {
                    ((SendValidateRegisterView) view).onSendSuccess();
                }
            }
        }, new Callback<TokenBean>() {
            @Override
            public void onNext(TokenBean bean) {
                if (view instanceof ConfirmMobileRegisterView) {
                    ((ConfirmMobileRegisterView) view).onFinish(bean.getToken());
                }
            }
        }, new Callback<TokenBean>() {
            @Override
            public void onNext(TokenBean bean) {
                if (view instanceof AvailableMobileRegisterView) {
                    ((AvailableMobileRegisterView) view).onAvailableMobileSuccess(bean.getResult());
                }
            }
        }, new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof RegisterCallBackView) {
                    ((RegisterCallBackView) view).onSuccess();
                }
            }
        }, new Callback<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (view instanceof RecoverPasswordCallBackRegisterView) {
                    ((RecoverPasswordCallBackRegisterView) view).onSuccess();
                }
            }
        }, new Callback<LoginDataBean>() {
            @Override
            public void onNext(LoginDataBean bean) {
                if (view instanceof LoginCallBackRegisterView) {
                    ((LoginCallBackRegisterView) view).onSuccess(bean);
                }
            }
        });
    }

    /**
     * Base for the six callbacks: onCompleted does nothing and any failure reaches the view as its
     * error text.
     */
    private abstract class Callback<T> implements CommonInterface<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String error) {
            view.onError(error);
        }
    }

    public void sendValidate(String mobile, String sign) {
        mRegisterModel.sendValidate(mobile, sign);
    }

    public void confirmMobile(String mobile, String validation, String sign) {
        mRegisterModel.confirmMobile(mobile, validation, sign);
    }

    /**
     * The view gets the answer's result: 0 when the mobile is already registered.
     */
    public void availableMobile(String mobile, String sign) {
        mRegisterModel.availableMobile(mobile, sign);
    }

    public void register(int kind, String email, String mobile, String password, String validation) {
        mRegisterModel.register(kind, email, mobile, password, validation);
    }

    public void recoverPassword(int kind, String email, String mobile, String password, String validation) {
        mRegisterModel.recoverPassword(kind, email, mobile, password, validation);
    }

    public void login(int kind, String email, String mobile, String password) {
        mRegisterModel.login(kind, email, mobile, password);
    }
}
