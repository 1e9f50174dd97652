package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

/**
 * confirmMobile answers a one-time register token; availableMobile answers result: 0 when the
 * mobile is already registered, 1 when it is free.
 */
public class TokenBean extends BaseBean {
    private String token;
    private int result;

    public String getToken() {
        return token;
    }

    public int getResult() {
        return result;
    }
}
