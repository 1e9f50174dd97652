package com.fenronix.khb.model;

/**
 * 退会信息: the conference left and why (0: by this user, 20489: removed by the chair).
 */
public class ExitConfModel {
    private final long confId;
    private final int reason;

    public ExitConfModel(long confId, int reason) {
        this.confId = confId;
        this.reason = reason;
    }

    public long getConfId() {
        return confId;
    }

    public int getReason() {
        return reason;
    }
}
