/*
 * Builds an AdapModel whose callback forwards errors to view.onError and answers to
 * view.onGetAdapSuccess; getAdap only passes its arguments on.
 */
package com.ralnoren.dkl.presenter;

import com.ralnoren.dkl.bean.adaptation.GetAdapBean;
import com.ralnoren.dkl.model.AdapModel;
import com.ralnoren.dkl.view.adaptation.GetAdapView;

/**
 * Sends the device report for a GetAdapView.
 */
public class AdapPresenter {
    private final AdapModel mAdapModel;

    /**
     * The view is captured by the anonymous callback and held for as long as the model lives.
     */
    public AdapPresenter(GetAdapView view) {
        mAdapModel = new AdapModel(new CommonInterface<GetAdapBean>() {
            // Does nothing, so the view hears only onGetAdapSuccess or onError and gets no
            // separate signal when the request ends.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String error) {
                view.onError(error);
            }

            @Override
            public void onNext(GetAdapBean bean) {
                view.onGetAdapSuccess(bean);
            }
        });
    }

    public void getAdap(String token, String platform, String platformVersion, String deviceName, String deviceModel,
                        String deviceSerialNum, String appName, String appVersion, String publisher) {
        mAdapModel.getAdap(token, platform, platformVersion, deviceName, deviceModel, deviceSerialNum, appName, appVersion, publisher);
    }
}
