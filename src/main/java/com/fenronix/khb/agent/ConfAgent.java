/*
 * Singleton holding one exit listener: KhbAgent sets it through the package-private setter, and
 * dispatchExitConfMsg hands an exit record, which may be null, to it. With no listener set the
 * dispatch does nothing.
 */
package com.fenronix.khb.agent;

import com.fenronix.khb.callback.OnExitConfListener;
import com.fenronix.khb.model.ExitConfModel;

/**
 * 会议过程代理: tells the app when a conference has been left and its screen closed.
 */
public class ConfAgent {
    private static ConfAgent sInstance;
    private OnExitConfListener mExitConfListener;

    public static synchronized ConfAgent getInstance() {
        if (sInstance == null) {
            sInstance = new ConfAgent();
        }
        return sInstance;
    }

    void setOnExitConfListener(OnExitConfListener listener) {
        mExitConfListener = listener;
    }

    public void dispatchExitConfMsg(ExitConfModel model) {
        if (mExitConfListener != null) {
            mExitConfListener.onExitConf(model);
        }
    }
}
