package com.fenronix.khb.model;

import java.io.Serializable;

/**
 * 被邀请人 (or, in an invite answer, the user who answered).
 */
public class ConfInviter implements Serializable {
    private final long uid;
    private final String nickName;

    public ConfInviter(long uid, String nickName) {
        this.uid = uid;
        this.nickName = nickName;
    }

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }
}
