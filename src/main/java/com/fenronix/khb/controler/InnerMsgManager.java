/*
 * Wraps the int codes from MessageType in message objects and posts them on the default EventBus,
 * which delivers each event to subscribers of its message class (NormalMsg, ShareMsg, DeviceMsg,
 * SyncVdListMsg and so on). The class holds no state, and every method is a one-shot static post.
 * A plain post reaches only the subscribers registered at that moment. postSticky also keeps the
 * event as the latest sticky one of its class, so a screen that registers later still receives it
 * until another sticky event of the same class replaces it.
 */
package com.fenronix.khb.controler;

import android.os.Bundle;

import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.DeviceMsg;
import com.fenronix.khb.msg.ExtrasMsg;
import com.fenronix.khb.msg.NewChatMsg;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.RecMsg;
import com.fenronix.khb.msg.ShareActionMsg;
import com.fenronix.khb.msg.ShareMsg;
import com.fenronix.khb.msg.SyncVdListMsg;
import com.fenronix.khb.msg.TipsMsg;
import com.fenronix.khb.type.MessageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用来发送各种Msg消息类，分发到各个界面或者类处理
 */

public class InnerMsgManager {


    /**
     * Each listed code posts a NormalMsg that holds only the type. A code with no case, such as
     * ON_KICKED_CONF or CLOUD_SYNC_MSG, matches nothing and is dropped without error.
     */
    public static void sendMessage(int type) {
        switch (type) {
            case MessageType.EXIT_CONF:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CONF_MUTE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.REFRESH_USER_LIST_UI:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.DATA_SHARE_END:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.DATA_SHARE_START:
                // This is the only sticky case here, so a late subscriber still sees that sharing
                // has started. A later plain post of DATA_SHARE_END does not replace the stored
                // sticky NormalMsg; only another sticky NormalMsg or an explicit removal does.
                EventBus.getDefault().postSticky(new NormalMsg(type));
                break;
            case MessageType.SELF_DATA_SHARE_LOSE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.SELF_DATA_SHARE_GET:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.GET_CHAIR:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.GET_SHARE_RIGHT:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.LOSE_SHARE_RIGHT:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CLIENT_REMOVE_HOLDER:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CONF_GRAPH_MODE_CHANGE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CONF_SPEAK_RIGHT_CHANGE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CONF_VIDEO_MODE_CHANGE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CONF_LOCK_CHANGE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.CONF_GRAPH_SYNC_CHANGE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.EXTERNAL_EXIT_CONF:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.DEVICE_UPDATE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.SHOW_STATUS_MENU_TOOLS:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.ON_DOCSHARE_CLOSE:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.DISCONNECT:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.LOSE_CHAIR:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.DEVICE_VIDEO_CHANGE_RESOLUTION:
                EventBus.getDefault().post(new NormalMsg(type));
                break;
            case MessageType.SUBTITLE_TEXT_SIZE_MSG:
                EventBus.getDefault().post(new NormalMsg(type));
                break;

        }
    }

    /**
     * 发送带long参数的消息实例
     */
    public static void sendMessage(int type, long param) {
        // Only these four codes are accepted with a long parameter. EXIT_CONF is also accepted by
        // the one-argument overload, so its NormalMsg may arrive with or without a parameter.
        switch (type) {
            case MessageType.APPLY_SHARE_RIGHT:
                EventBus.getDefault().post(new NormalMsg(type, param));
                break;
            case MessageType.MEMBER_ENTER_CONF:
                EventBus.getDefault().post(new NormalMsg(type, param));
                break;
            case MessageType.MEMBER_EXIT_CONF:
                EventBus.getDefault().post(new NormalMsg(type, param));
                break;
            case MessageType.EXIT_CONF:
                EventBus.getDefault().post(new NormalMsg(type, param));
                break;
        }
    }


    /**
     * app内部消息发送
     */
    public static void sendMessage(int type, String param) {

        // Both codes post a sticky ShareMsg and so share one sticky slot: after ADD_ONE_PAGE_SHARE
        // and then ADD_ONE_PAGE_NEXT_SHARE, a late subscriber receives only the second. Other
        // codes are dropped.
        switch (type) {
            case MessageType.ADD_ONE_PAGE_SHARE:
                EventBus.getDefault().postSticky(new ShareMsg(type, param));
                break;
            case MessageType.ADD_ONE_PAGE_NEXT_SHARE:
                EventBus.getDefault().postSticky(new ShareMsg(type, param));
                break;
        }
    }

    /**
     * DEVICE_UPDATE also goes out through sendMessage(int) as a bare NormalMsg. Only this path
     * carries the user, device id and action, and only DeviceMsg subscribers receive it.
     */
    public static void sendDeviceUpdateMessage(long uid, String szDeviceId, DeviceMsg.ActionType actionType) {
        EventBus.getDefault().post(new DeviceMsg(MessageType.DEVICE_UPDATE, uid, szDeviceId, actionType));
    }

    public static void sendTipsMsg(int requestCode, String msg) {
        EventBus.getDefault().post(new TipsMsg(requestCode, msg));
    }

    public static void sendDevDisableMsg(long userId, String deviceId) {
        // Reuses DeviceMsg with ActionType.UPDATE, so receivers tell a disable from an update only
        // by the DEVICE_DISABLE type code.
        EventBus.getDefault().post(new DeviceMsg(MessageType.DEVICE_DISABLE, userId, deviceId, DeviceMsg.ActionType.UPDATE));
    }

    public static void sendSyncOpenVd(List<SyncVdModel> list) {
        // Opening is sticky but closing and moving are not. A subscriber registered later
        // therefore receives the last opened list and none of the close or move lists posted after
        // it.
        EventBus.getDefault().postSticky(new SyncVdListMsg(MessageType.SYNC_OPEN_VIDEO, list));
    }

    public static void sendSyncCloseVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(MessageType.SYNC_CLOSE_VIDEO, list));

    }

    public static void sendSyncMoveVd(List<SyncVdModel> list) {
        EventBus.getDefault().post(new SyncVdListMsg(MessageType.SYNC_MOVE_VIDEO, list));
    }

    public static void sendActivePageMsg(String docId, int page) {
        // Shares the ActiveWbMsg sticky slot with setOpenCloudDocShare, so whichever is called
        // last is what a late subscriber receives.
        EventBus.getDefault().postSticky(new ActiveWbMsg(MessageType.ACTIVE_PAGE_MSG, docId, page));

    }

    public static void shareActionStart(boolean share) {
        EventBus.getDefault().post(new ShareActionMsg(MessageType.SHARE_ACTION_START, share));

    }

    public static void shareActionBackupsVideo() {
        EventBus.getDefault().post(new ShareActionMsg(MessageType.SHARE_ACTION_BACKUPS_VIDEO));
    }

    public static void shareActionEnd(boolean isPresenterMode) {
        EventBus.getDefault().post(new ShareActionMsg(MessageType.SHARE_ACTION_END, isPresenterMode));
    }

    /**
     * sendMessage(int) has no case for ON_FORCE_ONLINE, so it is posted here directly.
     */
    public static void sendOnForceLine() {
        EventBus.getDefault().post(new NormalMsg(MessageType.ON_FORCE_ONLINE));
    }

    public static void sendSyncCloudDoc() {
        EventBus.getDefault().post(new NormalMsg(MessageType.CLOUD_SYNC_MSG));
    }

    public static void setOpenCloudDocShare(String fileId, int index) {

        EventBus.getDefault().postSticky(new ActiveWbMsg(MessageType.CLOUD_DOC_OPEN_SHARE_MSG, fileId, index));

    }


    /**
     * The caller picks stickiness. Every sticky ExtrasMsg, whatever its type, replaces the
     * previous one, so a late subscriber sees only the last sticky bundle.
     */
    public static void sendMessage(int type, Bundle bundle, boolean isStick) {
        ExtrasMsg extrasMsg = new ExtrasMsg(type, bundle);
        if (isStick) {
            EventBus.getDefault().postSticky(extrasMsg);
        } else {
            EventBus.getDefault().post(extrasMsg);
        }
    }

    public static void sendRecMsg(String sendName, String content, int flag) {
        // RecMsg takes the flag before the content, the reverse of this method's parameter order:
        // sendRecMsg(name, text, 2) builds RecMsg(name, 2, text).
        EventBus.getDefault().post(new RecMsg(sendName, flag, content));
    }

    public static void sendOnNewChatMsg(int sender, int receive) {
        EventBus.getDefault().post(new NewChatMsg(MessageType.ON_REC_NEW_CHAT_MSG, sender, receive));
    }
}
