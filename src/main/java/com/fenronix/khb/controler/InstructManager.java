package com.fenronix.khb.controler;

import android.content.Context;

import com.fenronix.core.LocaSurfaceView;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.model.XmlConfModel;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.xview.utils.SPUtil;

import java.io.File;

/**
 * 会议指令: everything this client asks of the conference server goes out here, through the
 * engine. Answers come back through the conference callbacks.
 */
public class InstructManager {
    /** 横屏采集 */
    public static boolean LANDSCAPE = true;

    /** Capture sizes of the encode levels 0 to 4: 90P, 180P, 360P, 540P, 720P. */
    private static final int[][] LEVEL_SIZES = {{160, 90}, {320, 180}, {640, 360}, {960, 540}, {1280, 720}};

    private static ConfRequest engine() {
        return ConfRequest.getInstance();
    }

    public static void exitConf() {
        engine().ExitConf();
    }

    /** 申请主席, with the conference's chair password */
    public static void applyChair(String pwd) {
        engine().ApplyChair(pwd);
    }

    public static void lockConf(boolean lock) {
        sendOne("lockConf", String.valueOf(lock));
    }

    public static void shareLock(boolean lock) {
        sendOne("lockShare", String.valueOf(lock));
    }

    public static void speakLock(boolean lock) {
        sendOne("lockSpeak", String.valueOf(lock));
    }

    public static void graphSync(boolean sync) {
        sendOne("syncGraph", String.valueOf(sync));
    }

    private static void sendOne(String key, String value) {
        XmlConfModel model = Holder.getInstance().getModifyConfDescSignal();
        model.put(key, value);
        sendConfDescModify(model);
    }

    /** 编码分辨率: level 0 to 4 (90P to 720P) sets the local capture size. */
    public static void setEncodeResolution(int level) {
        int[] size = LEVEL_SIZES[Math.max(0, Math.min(level, LEVEL_SIZES.length - 1))];
        LocaSurfaceView.VideoConfig config = LocaSurfaceView.getInstance().getVideoConfig();
        config.videoWidth = LANDSCAPE ? size[0] : size[1];
        config.videoHeight = LANDSCAPE ? size[1] : size[0];
        LocaSurfaceView.getInstance().setVideoConfig(config);
    }

    /** Queues video mode SYNC with graph sync on the modification signal; sendConfDescModify sends it. */
    public static void setGraphAndVideoSync() {
        XmlConfModel model = Holder.getInstance().getModifyConfDescSignal();
        modifyVideoMode(VideoModeEnum.SYNC, model);
        modifyGraph(true, model);
    }

    public static void applyPermission(PermissionTypeEnum type) {
        engine().ApplyPermission(type.asInt());
    }

    public static void releasePermission(PermissionTypeEnum type) {
        engine().ReleasePermission(type.asInt());
    }

    public static void grantPermission(long clientId, PermissionTypeEnum type, PermissionStatusEnum status) {
        engine().GrantPermission(clientId, type.asInt(), status.asInt());
    }

    public static void kickClient(long clientId) {
        engine().KickClient(clientId);
    }

    public static void setCameraEnable(String vdId, boolean disable) {
        engine().SetVideoDisable(vdId, disable);
    }

    /** true 静音 */
    public static void setMuteMicrophone(boolean mute) {
        engine().MuteMicrophone(mute);
    }

    /** 直播一路视频, with the live type set in SPUtil, to the live server KhbAgent knows. */
    public static void liveVd(Context context, long clientId, long confId, String vdId, int width, int height) {
        engine().StartLive(clientId, vdId, width, height, SPUtil.getLiveType(context.getApplicationContext()),
                KhbAgent.getInstance(context).getLiveAddress());
    }

    public static void stopLiveVd() {
        engine().StopLive();
    }

    public static void startShare(DataTypeEnum type) {
        engine().StartShare(type.name());
    }

    public static void stopShare() {
        engine().StopShare();
    }

    public static void activePage(long selfId, String wbId, int page) {
        engine().ActivePage(wbId, page);
    }

    /** 共享本地图片: the image becomes a one-page document shared with the others. */
    public static void imgFileShareRequest(long confId, int page, int reserved, String imgPath, int fileType, boolean cloud) {
        engine().ShareDoc("img" + Math.abs(imgPath.hashCode()), new File(imgPath).getName(), new String[]{imgPath}, cloud);
    }

    /** 共享云文档: each page is fetched from downUrl with its page number. */
    public static void cloudDocShareRequest(long confId, int reserved, String fileId, String fileName, int whiteShowType,
                                            long fileSize, int pageCount, String downUrl) {
        String[] pages = new String[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pages[i] = downUrl + (downUrl.contains("?") ? "&" : "?") + "page=" + i;
        }
        engine().ShareDoc(fileId, fileName, pages, true);
    }

    /** 画一笔标注 on a page of a shared document (points as x0,y0,x1,y1...). */
    public static void addLabel(String wbId, int page, Label label) {
        float[] points = new float[label.getPoints().size() * 2];
        for (int i = 0; i < label.getPoints().size(); i++) {
            points[2 * i] = label.getPoints().get(i).x;
            points[2 * i + 1] = label.getPoints().get(i).y;
        }
        engine().AddLabel(wbId, page, label.getId(), label.getType(), label.getColor(), label.getWidth(), points);
    }

    public static void removeLabel(String wbId, int page, String labelId) {
        engine().RemoveLabel(wbId, page, labelId);
    }

    /** 会议聊天 */
    public static void sendChatMsg(String text) {
        engine().SendChatMsg(text);
    }

    /** 呼叫SIP终端入会 */
    public static void callSip(String sipNumber) {
        engine().CallSip(sipNumber);
    }

    public static XmlConfModel modifyVideoMode(VideoModeEnum mode, XmlConfModel model) {
        model.put("videoMode", mode.name());
        return model;
    }

    public static XmlConfModel modifyGraph(boolean syncGraph, XmlConfModel model) {
        model.put("syncGraph", String.valueOf(syncGraph));
        return model;
    }

    public static XmlConfModel modifyGraphLayout(String layout, XmlConfModel model) {
        model.put("layout", layout);
        return model;
    }

    /** Sends the queued changes as one modification and empties the signal. */
    public static void sendConfDescModify(XmlConfModel model) {
        if (model.isEmpty()) return;
        engine().ModifyConfDesc(model.toXml());
        model.clear();
    }
}
