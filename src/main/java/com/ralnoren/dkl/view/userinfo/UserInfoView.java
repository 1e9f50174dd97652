/*
 * Receives the UserInfoBean on success, or the failure text through onError.
 */
package com.ralnoren.dkl.view.userinfo;

import com.ralnoren.dkl.bean.common.UserInfoBean;

public interface UserInfoView {
    void getUserInfoSuccess(UserInfoBean userInfoBean);

    void onError(String error);
}
