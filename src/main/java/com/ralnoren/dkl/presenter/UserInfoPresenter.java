/*
 * Passes a token to UserInfoModel and hands its answer to the view: the profile bean to
 * getUserInfoSuccess, or the error text to onError.
 */
package com.ralnoren.dkl.presenter;

import android.content.Context;

import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.model.UserInfoModel;
import com.ralnoren.dkl.view.userinfo.UserInfoView;

/**
 * Fetches the signed-in user's profile for a UserInfoView.
 */
public class UserInfoPresenter {
    private final UserInfoModel mUserInfoModel;

    public UserInfoPresenter(Context context, UserInfoView view) {
        // The view is captured by this callback only; the presenter keeps no other reference to
        // it.
        mUserInfoModel = new UserInfoModel(new CommonInterface<UserInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String error) {
                view.onError(error);
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                view.getUserInfoSuccess(userInfoBean);
            }
        });
    }

    public void getUserInfo(String token) {
        mUserInfoModel.getUserInfo(token);
    }
}
