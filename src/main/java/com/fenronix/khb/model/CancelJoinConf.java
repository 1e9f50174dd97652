package com.fenronix.khb.model;

import java.util.List;

/**
 * 取消邀请: the conference and the users whose invite is withdrawn.
 */
public class CancelJoinConf {
    private final long confId;
    private final List<ConfInviter> inviters;

    public CancelJoinConf(long confId, List<ConfInviter> inviters) {
        this.confId = confId;
        this.inviters = inviters;
    }

    public long getConfId() {
        return confId;
    }

    public List<ConfInviter> getInviters() {
        return inviters;
    }
}
