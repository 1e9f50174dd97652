/*
 * Stand-in for the native conference engine's conference callback interface (events inside the
 * conference this client is in). The engine calls it on the main thread.
 */
package com.fenronix.jni;

public interface ConfCallback {
    /** reason 0: this client asked to leave; 20489: removed by the chair. */
    void OnExitConf(long confId, int reason);

    void OnMemberEnter(long confId, long clientId, String nick);

    void OnMemberExit(long confId, long clientId);

    /** The whole device list of one member. */
    void OnVideoDevices(long clientId, String defaultVdId, String[] vdIds, boolean[] disable);

    void OnModifyConfDesc(long confId, String confDescXml);

    /** type: 1 share control, 2 speak, 3 chair; status: 1 granted, 0 normal. */
    void OnGrantPermission(long clientId, int type, int status);

    void OnConfMute();

    void OnConfSyncOpenVideoCallback(String xml);

    void OnConfSyncCloseVideoCallback(long confId, String clientId, boolean bCloseAll);

    /** Both empty when nothing is live. */
    void OnLiveStateChange(String vdId, String mediaId);

    void OnRecvChatMsg(long senderId, String nick, String text, long time);

    void OnUpdateLangcode(long uid, String languages);

    /** lang is the speaker's language code, text the recognised words. */
    void OnRecvAudioText(long uid, String lang, boolean finish, String text, int offset);

    void OnAddDoc(String docId, String name, int pageNum, boolean whiteBoard);

    /** The conference's whole file cabinet (cloud documents). */
    void OnCloudDocList(String[] fileIds, String[] names, int[] pageCounts, String[] downUrls);

    void OnAddPage(String docId, String paths, boolean cloudDoc);

    void OnActivePage(String docId, int page);

    void OnAddLabel(String docId, int page, long senderId, String labelId, String type, int color, int width, float[] points);

    void OnRemoveLabel(String docId, int page, long senderId, String labelId);
}
