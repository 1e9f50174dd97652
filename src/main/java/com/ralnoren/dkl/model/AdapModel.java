/*
 * Wraps one device-report call: getAdap passes its nine strings unchanged to the API service, and
 * ApiRequest routes the outcome to the callback given at construction.
 */
package com.ralnoren.dkl.model;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.bean.adaptation.GetAdapBean;
import com.ralnoren.dkl.presenter.CommonInterface;

/**
 * Reports this device and app build to the server (api/facilty/info/) for AdapPresenter.
 */
public class AdapModel {
    private final CommonInterface<GetAdapBean> adapInterface;

    public AdapModel(CommonInterface<GetAdapBean> adapInterface) {
        this.adapInterface = adapInterface;
    }

    public void getAdap(String token, String platform, String platformVersion, String deviceName, String deviceModel,
                        String deviceSerialNum, String appName, String appVersion, String publisher) {
        // The answer reaches adapInterface on the main thread, and goes to onNext only when its
        // status is ok.
        ApiRequest.send(ApiManager.getApiService().getAdap(token, platform, platformVersion, deviceName, deviceModel,
                deviceSerialNum, appName, appVersion, publisher), adapInterface);
    }
}
