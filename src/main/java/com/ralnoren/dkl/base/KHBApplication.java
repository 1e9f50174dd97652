package com.ralnoren.dkl.base;

import android.app.Application;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.utils.KhbAgentManager;

import org.litepal.LitePal;

/**
 * The app's Application: sets up the local stores, the API client and the conference agent.
 */
public class KHBApplication extends Application {
    private static KHBApplication app;

    public static KHBApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
        // Builds the API client from the server setting; CommonData.mainUrl follows it.
        ApiManager.getInstance();
        KhbAgentManager.getInstance().init(this);
    }
}
