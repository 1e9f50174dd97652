/*
 * A mutable, Serializable bean describing an outgoing invitation: the conference id, subject, key,
 * refusal flag and the invited users. Every field keeps its Java default (0, null or false) until
 * its setter is called.
 */
package com.fenronix.khb.model;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请他人入会: the conference to join and the users invited.
 */
public class InviteJoinConf implements Serializable {
    private long nConfID;
    private String confSubject;
    private String participantKey;
    private boolean canRefuseInvite;
    /**
     * The list is stored as given, with no copy and no null check. ConfInviter also implements
     * Serializable, which serializing this bean needs for the list's elements.
     */
    private List<ConfInviter> inviters;

    public long getnConfID() {
        return nConfID;
    }

    public void setnConfID(long nConfID) {
        this.nConfID = nConfID;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public String getParticipantKey() {
        return participantKey;
    }

    public void setParticipantKey(String participantKey) {
        this.participantKey = participantKey;
    }

    public boolean isCanRefuseInvite() {
        return canRefuseInvite;
    }

    public void setCanRefuseInvite(boolean canRefuseInvite) {
        this.canRefuseInvite = canRefuseInvite;
    }

    public List<ConfInviter> getInviters() {
        return inviters;
    }

    public void setInviters(List<ConfInviter> inviters) {
        this.inviters = inviters;
    }
}
