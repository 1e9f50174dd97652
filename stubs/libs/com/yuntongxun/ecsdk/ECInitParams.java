/*
 * Stand-in for the IM SDK's login parameters (com.yuntongxun.ecsdk; see ECDevice). The stand-in
 * logs in by user id alone; app key, token and password are kept but not checked.
 */
package com.yuntongxun.ecsdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ECInitParams {
    public enum LoginMode {FORCE_LOGIN}

    public enum LoginAuthType {NORMAL_AUTH}

    private final Map<String, Object> params = new HashMap<>();

    private ECInitParams() {
    }

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    public void reset() {
        params.clear();
    }

    public void setUserid(String userid) {
        params.put("userid", userid);
    }

    public void setAppKey(String appKey) {
        params.put("appKey", appKey);
    }

    public void setToken(String token) {
        params.put("token", token);
    }

    public void setPwd(String pwd) {
        params.put("pwd", pwd);
    }

    public void setMode(LoginMode mode) {
        params.put("mode", mode);
    }

    public void setAuthType(LoginAuthType authType) {
        params.put("authType", authType);
    }

    /** NORMAL_AUTH needs a user id, an app key and a token. */
    public boolean validate() {
        return !TextUtils.isEmpty((String) params.get("userid")) && !TextUtils.isEmpty((String) params.get("appKey"))
                && !TextUtils.isEmpty((String) params.get("token"));
    }

    public Map<String, Object> getInitParams() {
        return params;
    }
}
