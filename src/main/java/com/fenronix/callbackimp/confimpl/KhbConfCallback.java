/*
 * Maps each conference event from the engine onto Holder's shared state and InnerMsgManager
 * messages for the screens. Some handlers only update Holder (chat, pages, labels), some only send
 * a message (member exit, active page), and the rest do both. Permission events are converted to
 * enums and passed on to OnGrantPermissionCallback, inherited through ConfInfoCallback. Documents
 * are registered by OnAddDoc, their pages added by OnAddPage and their strokes by OnAddLabel and
 * OnRemoveLabel, each addressed by the document id.
 */
package com.fenronix.callbackimp.confimpl;

import android.graphics.PointF;

import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.CloudDoc;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.model.ExitConfModel;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The conference callbacks registered with the engine: turns each event into Holder's state and
 * the screens' messages.
 */
public final class KhbConfCallback extends ConfInfoCallback {

    @Override
    public void OnExitConf(long confId, int reason) {
        // The exit record is stored in Holder before EXIT_CONF is sent.
        Holder.getInstance().saveTempExitConfer(new ExitConfModel(confId, reason));
        InnerMsgManager.sendMessage(MessageType.EXIT_CONF, reason);
    }

    @Override
    public void OnMemberEnter(long confId, long clientId, String nick) {
        // MEMBER_ENTER_CONF goes out only when addClient reports the client as added; a false
        // result sends nothing.
        if (Holder.getInstance().addClient(new Client(clientId, nick))) {
            InnerMsgManager.sendMessage(MessageType.MEMBER_ENTER_CONF, clientId);
        }
    }

    @Override
    public void OnMemberExit(long confId, long clientId) {
        InnerMsgManager.sendMessage(MessageType.MEMBER_EXIT_CONF, clientId);
    }

    @Override
    public void OnGrantPermission(long clientId, int type, int status) {
        // The engine's raw type and status ints are converted to enums before they reach
        // OnGrantPermissionCallback.
        OnGrantPermissionCallback(clientId, PermissionTypeEnum.fromInt(type), PermissionStatusEnum.fromInt(status));
    }

    @Override
    public void OnLiveStateChange(String vdId, String mediaId) {
        // The video device and media ids are both stored before the user list is refreshed, so the
        // redraw sees the new live stream.
        Holder.getInstance().setCurrentLiveVdId(vdId);
        Holder.getInstance().setCurrentLiveMediaId(mediaId);
        InnerMsgManager.sendMessage(MessageType.REFRESH_USER_LIST_UI);
    }

    @Override
    public void OnRecvChatMsg(long senderId, String nick, String text, long time) {
        // addMessage takes a list, so the single message is wrapped in a one-element immutable
        // list.
        Holder.getInstance().addMessage(Collections.singletonList(new ChatMsg(senderId, nick, text, time)));
    }

    @Override
    public void OnAddDoc(String docId, String name, int pageNum, boolean whiteBoard) {
        Holder holder = Holder.getInstance();
        // A document id already known is ignored, so a repeated OnAddDoc keeps the existing
        // DocShare with its pages and labels.
        if (holder.findDocShare(docId) != null) return;
        DocShare doc = new DocShare();
        doc.setWBoardID(docId);
        doc.setName(name);
        // The branch below tests whiteBoard alone: with whiteBoard false and docId in the cloud
        // list, wb becomes true but the document still goes to addDoc.
        doc.setWb(whiteBoard || holder.findCloudDoc(docId) != null); // cloud documents show as boards
        doc.setPageNum(pageNum);
        if (whiteBoard) {
            holder.setWhiteBoard(doc);
        } else {
            holder.addDoc(doc);
        }
    }

    @Override
    public void OnCloudDocList(String[] fileIds, String[] names, int[] pageCounts, String[] downUrls) {
        List<CloudDoc> docs = new ArrayList<>();
        // The four arrays are parallel and indexed by fileIds' length; white show type and file
        // size are set to 0.
        for (int i = 0; i < fileIds.length; i++) {
            docs.add(new CloudDoc(fileIds[i], names[i], 0, 0, pageCounts[i], downUrls[i]));
        }
        Holder.getInstance().addCloudDoc(docs);
        // The sync message goes out once, after the whole batch has been added.
        InnerMsgManager.sendSyncCloudDoc();
    }

    @Override
    public void OnAddPage(String docId, String paths, boolean cloudDoc) {
        Holder.getInstance().addPage(docId, new Page(paths), cloudDoc);
    }

    @Override
    public void OnActivePage(String docId, int page) {
        InnerMsgManager.sendActivePageMsg(docId, page);
    }

    @Override
    public void OnAddLabel(String docId, int page, long senderId, String labelId, String type, int color, int width, float[] points) {
        Label label = new Label(labelId, type, color, width);
        // The floats are x,y pairs; an odd trailing value is dropped. Example: 5 floats give i = 0
        // and 2, two points, and i = 4 stops because 5 < 5 fails.
        for (int i = 0; i + 1 < points.length; i += 2) {
            label.getPoints().add(new PointF(points[i], points[i + 1]));
        }
        Holder.getInstance().addShareLabel(label, docId, page);
    }

    @Override
    public void OnRemoveLabel(String docId, int page, long senderId, String labelId) {
        // The stroke is removed by its label id on the given page.
        Holder.getInstance().removeShareLabel(docId, page, labelId);
    }
}
