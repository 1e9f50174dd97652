/*
 * Stand-in for the native conference engine's request interface (JNI): each call is sent to the
 * in-process conference server stand-in (ConfServer) as this app's user; answers come back through
 * the registered ClientCallback and ConfCallback on the main thread.
 */
package com.fenronix.jni;

/**
 * Sends each request straight to ConfServer's static methods in this process, filling in this
 * app's user id and conference id from ConfServer where the call needs them. Answers arrive later
 * through the two callbacks stored here. ConfServer reads those callbacks from the getInstance
 * object, so callbacks set on any other ConfRequest instance never receive events.
 */
public class ConfRequest {
    private static ConfRequest sInstance;
    ClientCallback clientCallback;
    ConfCallback confCallback;
    String langcode = "zh";

    public static synchronized ConfRequest getInstance() {
        if (sInstance == null) {
            sInstance = new ConfRequest();
        }
        return sInstance;
    }

    public void setClientCallback(ClientCallback callback) {
        clientCallback = callback;
    }

    public void setConfCallback(ConfCallback callback) {
        confCallback = callback;
    }

    public void SetServer(String address, int port) {
        ConfServer.setAddress(address, port);
    }

    public void Login(long uid, String token, String nick) {
        ConfServer.login(uid, token, nick);
    }

    public void Logout() {
        ConfServer.logout();
    }

    public void EnterConf(long confId, String password, String nick, boolean guest) {
        ConfServer.enter(confId, password, nick, guest);
    }

    public void ExitConf() {
        ConfServer.exit();
    }

    public void ApplyPermission(int type) {
        ConfServer.apply(ConfServer.appId(), type);
    }

    public void ReleasePermission(int type) {
        ConfServer.release(ConfServer.appId(), type);
    }

    public void GrantPermission(long clientId, int type, int status) {
        ConfServer.grant(ConfServer.appId(), clientId, type, status);
    }

    public void ApplyChair(String password) {
        ConfServer.applyChair(ConfServer.appId(), password);
    }

    public void KickClient(long clientId) {
        ConfServer.kick(ConfServer.appId(), clientId);
    }

    public void ModifyConfDesc(String xml) {
        ConfServer.modifyDesc(ConfServer.appId(), xml);
    }

    public void MuteMicrophone(boolean mute) {
        ConfServer.speak(ConfServer.appConfId(), ConfServer.appId(), !mute);
    }

    public void SetVideoDisable(String vdId, boolean disable) {
        ConfServer.cameraDisable(ConfServer.appConfId(), ConfServer.appId(), disable);
    }

    public void OpenVideo(long clientId, String vdId) {
        ConfServer.watch(vdId, true);
    }

    public void CloseVideo(long clientId, String vdId) {
        ConfServer.watch(vdId, false);
    }

    public void SyncOpenVideo(long clientId, String vdId, int pos) {
        ConfServer.syncOpen(ConfServer.appId(), clientId, vdId, pos);
    }

    public void SyncCloseVideo(long clientId, String vdId) {
        ConfServer.syncClose(ConfServer.appId(), vdId);
    }

    /** xml: the same form as OnConfSyncOpenVideoCallback's. */
    public void SyncMoveVideo(String xml) {
        ConfServer.syncMove(ConfServer.appId(), xml);
    }

    public void StartLive(long clientId, String vdId, int width, int height, int liveType, String liveAddress) {
        ConfServer.live(ConfServer.appId(), vdId, liveAddress + "/" + vdId + "?w=" + width + "&h=" + height + "&type=" + liveType);
    }

    public void StopLive() {
        ConfServer.live(ConfServer.appId(), "", "");
    }

    /** dataType: DOC, WB, FILECAB, FILEUPLOAD or DESKTOP. */
    public void StartShare(String dataType) {
        ConfServer.share(ConfServer.appConfId(), ConfServer.appId(), dataType);
    }

    public void StopShare() {
        ConfServer.stopShare(ConfServer.appConfId(), ConfServer.appId());
    }

    /** Adds a document of the given page images and shares it. */
    public void ShareDoc(String docId, String name, String[] pagePaths, boolean cloudDoc) {
        ConfServer.shareDoc(ConfServer.appConfId(), ConfServer.appId(), docId, name, pagePaths, cloudDoc);
    }

    public void ActivePage(String docId, int page) {
        ConfServer.activePage(ConfServer.appConfId(), ConfServer.appId(), docId, page);
    }

    public void AddLabel(String docId, int page, String labelId, String type, int color, int width, float[] points) {
        ConfServer.label(ConfServer.appConfId(), ConfServer.appId(), docId, page, labelId, type, color, width, points);
    }

    public void RemoveLabel(String docId, int page, String labelId) {
        ConfServer.removeLabel(ConfServer.appConfId(), ConfServer.appId(), docId, page, labelId);
    }

    public void SendChatMsg(String text) {
        ConfServer.chat(ConfServer.appConfId(), ConfServer.appId(), text);
    }

    /** The SIP terminal joins this client's conference. */
    public void CallSip(String sipNumber) {
        ConfServer.sipCall(ConfServer.appConfId(), ConfServer.appId(), sipNumber);
    }

    public void updateLangcode(String langcode) {
        this.langcode = langcode;
        ConfServer.langcode(ConfServer.appConfId(), ConfServer.appId(), langcode);
    }

    /** uid 0 means this client; length is the text's UTF-8 byte count. */
    public void SendAudioText(long uid, String lang, boolean finish, String text, int length) {
        ConfServer.audioText(ConfServer.appConfId(), uid == 0 ? ConfServer.appId() : uid, lang, finish, text);
    }

    public void InviteJoinConf(long confId, String subject, String participantKey, boolean canRefuse, long[] userIds) {
        ConfServer.inviteFromApp(confId, subject, participantKey, canRefuse, userIds);
    }

    public void CancelInvite(long confId, long[] userIds) {
        ConfServer.cancelFromApp(confId, userIds);
    }

    /** action: 1 accept, 2 refuse, 6 busy. */
    public void ResponseConfInvite(long confId, int action, long srcUserId) {
        ConfServer.answerFromApp(confId, action, srcUserId);
    }
}
