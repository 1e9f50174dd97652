package com.ralnoren.dkl.bean.confid;

import org.litepal.crud.DataSupport;

/**
 * A conference number entered by a user ("-1" for a guest), kept for the join screen's history.
 */
public class ConfIdBean extends DataSupport {
    private String confId;
    private String userId;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
