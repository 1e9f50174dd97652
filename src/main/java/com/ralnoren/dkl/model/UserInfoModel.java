/*
 * Fetches the profile with the given token and hands it to the single callback: an ok status
 * reaches onNext, and anything else reaches onError.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.presenter.CommonInterface;

/**
 * The signed-in user's profile for UserInfoPresenter.
 */
public class UserInfoModel {
    private final CommonInterface<UserInfoBean> userInfoInterface;

    public UserInfoModel(CommonInterface<UserInfoBean> userInfoInterface) {
        this.userInfoInterface = userInfoInterface;
    }

    public void getUserInfo(String token) {
        ApiRequest.send(ApiManager.getApiService().getUserInfo(token), userInfoInterface);
    }
}
