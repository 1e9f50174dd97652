package com.fenronix.khb.msg;

import android.os.Bundle;

/**
 * 带参数的消息: a type code and its values in a Bundle.
 */
public class ExtrasMsg {
    private final int msgType;
    private final Bundle extras;

    public ExtrasMsg(int msgType, Bundle extras) {
        this.msgType = msgType;
        this.extras = extras;
    }

    public int getMsgType() {
        return msgType;
    }

    public Bundle getExtras() {
        return extras;
    }
}
