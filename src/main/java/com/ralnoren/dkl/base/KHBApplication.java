package com.ralnoren.dkl.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ralnoren.dkl.api.ApiManager;
import com.ralnoren.dkl.bean.eventbustag.NetMonitoring;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.NetUtil;

import org.greenrobot.eventbus.EventBus;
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
        // MainActivity refetches its data when the network comes back.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new NetMonitoring(NetUtil.getNetStatus(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
