package com.ralnoren.dkl.base;

/**
 * Posted on EventBus with the conference-server login result: code 1 connected, 0 not connected.
 */
public class BaseEventBusBean {
    private int code;
    private String msg;

    public BaseEventBusBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
