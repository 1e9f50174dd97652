/*
 * Handles sync-video commands from the conference. An open command's XML is parsed into device
 * models, which msgWrapper sorts through Run.onUiSync into open, move and close lists for
 * InnerMsgManager. A close command is posted on the default EventBus as a SyncCloseModel. Open
 * commands are ignored while the Holder reports sync-open video, and close commands while it
 * reports sharing.
 */
package com.fenronix.callbackimp.confimpl;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.model.SyncCloseModel;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.ui.lecture.BaseLectureVideo;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

abstract class SyncVideoCallback extends VideoMixerCallback {

    /**
     * 收到会议同步打开视频命令
     */
    @Override
    public void OnConfSyncOpenVideoCallback(String xml) {
        // Nothing is parsed or dispatched while isSyncOpenVideo is true.
        if (Holder.getInstance().isSyncOpenVideo()){
            return;
        }
        XviewLog.ai("OnConfSyncOpenVideoCallback"+xml);
        List<SyncVdModel> devices = XmlParser.parseSyncConfXml(xml);

        // Parsing happens on the callback's own thread; only the sorting and dispatch in
        // msgWrapper run inside the Run.onUiSync action.
        Run.onUiSync(new Action() {
            @Override
            public void call() {
                msgWrapper(devices);
            }
        });

    }


    /**
     * 收到会议同步关闭视频命令
     */
    @Override
    public void OnConfSyncCloseVideoCallback(long confId, String clientId, boolean bCloseAll) {
        // While sharing, the close command is dropped; otherwise it reaches EventBus subscribers.
        if(Holder.getInstance().isSharing()){
            return;
        }
        SyncCloseModel closeModel = new SyncCloseModel(confId,clientId);

        EventBus.getDefault().post(closeModel);

    }

    /**
     * Sorts devices by whether their destination device is already open and by position against
     * MAX_OPEN_NUM. An open device below it is moved and one at or above it is closed; a closed
     * device below it is opened, otherwise ignored. For example, pos equal to MAX_OPEN_NUM closes
     * an open video. A null list or a chair client sends nothing.
     */
    public void msgWrapper(List<SyncVdModel> devices){

        Holder holder = Holder.getInstance();

        if (devices != null && !holder.selfIsChair()) {

            List<SyncVdModel> openList = new ArrayList<>();
            List<SyncVdModel> moveList = new ArrayList<>();
            List<SyncVdModel> closeList = new ArrayList<>();
            for (SyncVdModel model :devices) {
                //判断是否已经打开
                String deviceId = model.getDestDeviceId();
                boolean isOpen = holder.isVdOpen(deviceId);
                KhbLog.e("the vd open ="+isOpen);
                if (isOpen) {
                    if(model.getPos()<BaseLectureVideo.MAX_OPEN_NUM){

                        moveList.add(model);
                    }else {

                        closeList.add(model);
                    }
                } else {
                    if(model.getPos()<BaseLectureVideo.MAX_OPEN_NUM){
                        openList.add(model);
                    }
                }

            }

            // The lists are dispatched in the order open, close, move, and an empty list sends
            // nothing.
            if(openList.size()>0){
                KhbLog.e("send sync Open signal");
                XviewLog.ai("openList InnerMsgManager.sendSyncOpenVd");
                InnerMsgManager.sendSyncOpenVd(openList);
            }

            if(closeList.size()>0){
                KhbLog.e("pos to large ,the video will be close");
                XviewLog.ai("closeList InnerMsgManager.sendSyncCloseVd");
                InnerMsgManager.sendSyncCloseVd(closeList);

            }

            if(moveList.size()>0){
                KhbLog.e("send move video");
                XviewLog.ai("InnerMsgManager.sendSync                                                                                     MoveVd");
                InnerMsgManager.sendSyncMoveVd(moveList);
            }


        }
        XviewLog.ai("msgWrapper");
    }



}
