/*
 * Stand-in for the native conference engine's client callback interface (session events: login,
 * logout, connection, entering a conference, invites). The engine calls it on the main thread.
 */
package com.fenronix.jni;

public interface ClientCallback {
    /** code 200 means logged in. */
    void OnLogin(int code, int svrErrCode, String desc);

    void OnLogout(int code, String msg);

    void OnDisconnect(String msg);

    /** The same account logged in on another device. */
    void OnForceOffline();

    /** code 200 means entered; confDescXml is the conference description at entry. */
    void OnEnterConf(int code, String msg, long confId, long selfId, String selfName, String confDescXml);

    void OnRecvConfInvite(long srcUserId, String srcNick, long confId, String subject, String participantKey,
                          String startTime, boolean canRefuse);

    /** code: 1 accept, 2 refuse, 4 no such user online, 5 unknown, 6 busy. */
    void OnInviteJoinConfResponse(int code, long[] userIds, String[] nicks);

    void OnCancelInvite(long confId, long senderId, int reason);
}
