/*
 * Holds one received conference invitation: who sent it, which conference it is for with its
 * password, whether it may be refused, and its start time and subject. It implements Serializable
 * so VideoOneToOneReceiveActivity can read it back from an intent extra. Besides the plain getters
 * and setters, toString lists all seven fields.
 */
package com.ralnoren.dkl.ui.connect;

import java.io.Serializable;

/**
 * An invite received into another user's conference, handed to VideoOneToOneReceiveActivity
 * under the "userBean" extra.
 */
public class RecvConfInviteBean implements Serializable {
    /**
     * When false, VideoOneToOneReceiveActivity hides its refuse button, so the invite can only be
     * accepted.
     */
    private boolean canRefuse;
    /**
     * The sender's id. The receive screen passes it with confId when answering.
     */
    private long userId;
    private String nickName;
    private long confId;
    private String confPassword;
    private String confStartTime;
    private String confSubject;

    public boolean isCanRefuse() {
        return canRefuse;
    }

    public void setCanRefuse(boolean canRefuse) {
        this.canRefuse = canRefuse;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getConfId() {
        return confId;
    }

    public void setConfId(long confId) {
        this.confId = confId;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public void setConfPassword(String confPassword) {
        this.confPassword = confPassword;
    }

    /**
     * Start time and subject have setters but no getters, so the only reader in this class is
     * toString.
     */
    public void setConfStartTime(String confStartTime) {
        this.confStartTime = confStartTime;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    @Override
    public String toString() {
        // The output includes every field, the conference password among them.
        return "RecvConfInviteBean{canRefuse=" + canRefuse + ", userId=" + userId + ", nickName='" + nickName
                + "', confId=" + confId + ", confPassword='" + confPassword + "', confStartTime='" + confStartTime
                + "', confSubject='" + confSubject + "'}";
    }
}
