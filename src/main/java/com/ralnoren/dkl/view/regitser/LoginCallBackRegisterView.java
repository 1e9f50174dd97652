/*
 * Success delivers the LoginDataBean; failures arrive through the inherited onError.
 */
package com.ralnoren.dkl.view.regitser;

import com.ralnoren.dkl.bean.common.LoginDataBean;

public interface LoginCallBackRegisterView extends BaseRegisterView {
    void onSuccess(LoginDataBean loginDataBean);
}
