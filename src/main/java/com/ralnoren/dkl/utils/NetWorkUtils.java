/*
 * Answers whether an active network is available, and returns false when the connectivity service
 * or the active NetworkInfo is null.
 */
package com.ralnoren.dkl.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    /**
     * 判断网络是否已经连接
     * @param context
     * @return
     */
    public static boolean isConnect(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null){
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null){
                // This checks isAvailable rather than isConnected, so it can disagree with
                // NetUtil.getNetStatus.
                return networkInfo.isAvailable();
            }
        }

        return false;
    }
}
