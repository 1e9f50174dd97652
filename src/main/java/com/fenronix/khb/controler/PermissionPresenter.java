/*
 * Applies one permission change to the conference held in Holder, then sends screen messages. The
 * chair and the share right (CONTROL) are each a single client id on Conf: a grant sets the id,
 * and a revoke clears it to 0 only when it names the current holder. GET and LOSE messages go out
 * only when the self client's own status changes, found by comparing it before and after the
 * update. A speak change updates the named client's sound state and mute flag.
 */
package com.fenronix.khb.controler;

import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;

/**
 * 权限变化处理: keeps the chair, the share right and each client's speak state in Holder and tells
 * the screens.
 */
public class PermissionPresenter {

    public static void handlePermission(long clientId, PermissionTypeEnum type, PermissionStatusEnum status) {
        Holder holder = Holder.getInstance();
        Conf conf = holder.getConf();
        // Nothing happens outside a conference or for a null type.
        if (conf == null || type == null) return;
        // Any status other than GRANTED is treated as a revoke.
        boolean granted = status == PermissionStatusEnum.GRANTED;
        switch (type) {
            case PERMISSION_TYPE_CHAIR: {
                boolean wasChair = holder.selfIsChair();
                if (granted) {
                    conf.setChairId(clientId);
                } else if (conf.getChairId() == clientId) {
                    conf.setChairId(0);
                }
                // Example: self was not chair and is now chair, so GET_CHAIR is sent; if the self
                // client's state did not change, only the list refresh goes out.
                if (!wasChair && holder.selfIsChair()) {
                    InnerMsgManager.sendMessage(MessageType.GET_CHAIR);
                } else if (wasChair && !holder.selfIsChair()) {
                    InnerMsgManager.sendMessage(MessageType.LOSE_CHAIR);
                }
                InnerMsgManager.sendMessage(MessageType.REFRESH_USER_LIST_UI);
                break;
            }
            case PERMISSION_TYPE_CONTROL: {
                boolean hadRight = holder.selfHaveShareRight();
                if (granted) {
                    conf.setShareRightClientId(clientId);
                } else if (conf.getShareRightClientId() == clientId) {
                    conf.setShareRightClientId(0);
                }
                if (!hadRight && holder.selfHaveShareRight()) {
                    InnerMsgManager.sendMessage(MessageType.GET_SHARE_RIGHT);
                } else if (hadRight && !holder.selfHaveShareRight()) {
                    InnerMsgManager.sendMessage(MessageType.LOSE_SHARE_RIGHT);
                }
                InnerMsgManager.sendMessage(MessageType.REFRESH_USER_LIST_UI);
                break;
            }
            case PERMISSION_TYPE_SPEAK: {
                Client client = holder.getClient(clientId);
                // For an unknown client the method returns without sending any message.
                if (client == null) return;
                // A grant gives OPENED and unmuted; anything else gives NORMAL and muted.
                client.setSoundState(granted ? SoundStateEnum.OPENED : SoundStateEnum.NORMAL);
                client.setMute(!granted);
                InnerMsgManager.sendMessage(MessageType.CONF_SPEAK_RIGHT_CHANGE);
                break;
            }
        }
    }
}
