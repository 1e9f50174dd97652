/*
 * An event reporting a change to one client's video device. All values are set at construction.
 * actionType tells whether the device was added, removed or updated, and msgType carries the event
 * code.
 */
package com.fenronix.khb.msg;

/**
 * 视频设备变化消息: which device of which client was added, removed or updated.
 */
public class DeviceMsg {
    /**
     * Receivers switch on these three kinds of change.
     */
    public enum ActionType {
        ADD,
        REMOVE,
        UPDATE
    }

    private final int msgType;
    private final long clientId;
    /**
     * The device id is kept as a string, apart from clientId.
     */
    private final String deviceId;
    private final ActionType actionType;

    public DeviceMsg(int msgType, long clientId, String deviceId, ActionType actionType) {
        this.msgType = msgType;
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.actionType = actionType;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getClientId() {
        return clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
