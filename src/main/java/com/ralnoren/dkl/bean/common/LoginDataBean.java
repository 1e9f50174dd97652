/*
 * Login answer pairing a session token with the user's profile. Neither field has a setter here.
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

public class LoginDataBean extends BaseBean {
    private String token;
    private UserInfoBean userInfoBean;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
}
