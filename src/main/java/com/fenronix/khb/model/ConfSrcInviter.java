/*
 * Holds an incoming invitation as values fixed at construction: who invites, whether the invite
 * may be refused, and a nested description of the target conference. Nothing changes after the
 * constructors run. Readers only take values out through the getters.
 */
package com.fenronix.khb.model;

/**
 * 收到的入会邀请: who invites, and into which conference.
 */
public class ConfSrcInviter {
    private final long srcUserId;
    private final String srcUserNickName;
    /**
     * This flag comes from the invitation itself and tells the receiver whether a refusal is
     * offered.
     */
    private final boolean canRefuseInvite;
    private final SrcConfDesc srcConfDesc;

    public ConfSrcInviter(long srcUserId, String srcUserNickName, boolean canRefuseInvite, SrcConfDesc srcConfDesc) {
        this.srcUserId = srcUserId;
        this.srcUserNickName = srcUserNickName;
        this.canRefuseInvite = canRefuseInvite;
        this.srcConfDesc = srcConfDesc;
    }

    public long getSrcUserId() {
        return srcUserId;
    }

    public String getSrcUserNickName() {
        return srcUserNickName;
    }

    public boolean isCanRefuseInvite() {
        return canRefuseInvite;
    }

    public SrcConfDesc getSrcConfDesc() {
        return srcConfDesc;
    }

    /**
     * Describes the conference the invite leads to. Like the outer class, it is set once in its
     * constructor. Its start time is kept as the string it arrived as and is not parsed.
     */
    public static class SrcConfDesc {
        private final long confId;
        private final String participantkey;
        private final String starttime;
        private final String subject;

        public SrcConfDesc(long confId, String participantkey, String starttime, String subject) {
            this.confId = confId;
            this.participantkey = participantkey;
            this.starttime = starttime;
            this.subject = subject;
        }

        public long getConfId() {
            return confId;
        }

        public String getParticipantkey() {
            return participantkey;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getSubject() {
            return subject;
        }
    }
}
