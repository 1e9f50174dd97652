/*
 * Stand-in for the IM SDK's text message body (com.yuntongxun.ecsdk.im; see ECDevice).
 */
package com.yuntongxun.ecsdk.im;

public class ECTextMessageBody {
    private final String message;

    public ECTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
