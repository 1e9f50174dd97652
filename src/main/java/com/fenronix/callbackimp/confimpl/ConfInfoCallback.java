/*
 * Turns conference callbacks into app-side state and internal messages. A modified conference
 * description arrives as XML and is parsed. handleDesc then compares it with the description the
 * Holder's conference already holds: handleShareInstruct first reacts to sharing changes, and one
 * InnerMsgManager message is raised for each changed lock, video mode, sync-graph or graph mode
 * value before the new description is stored. Permission changes go to PermissionPresenter, while
 * mute and language updates become internal messages. Recognised speech text is forwarded both as
 * a recognition message and to the subtitle translator.
 */
package com.fenronix.callbackimp.confimpl;

import android.os.Bundle;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.controler.PermissionPresenter;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.XmlParser;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

/**
 * ConfInfoCallback负责回调所有与会议信息变化相关的会议回调
 *
 */
abstract class ConfInfoCallback extends ConfInviteCallback {

    /**
     * 当会议信息被修改时该回调被触发
     * @param confId 会议id
     * @param confDescXml confDesc信息,采用xml方式保存
     */
    public void OnModifyConfDesc(long confId, String confDescXml) {
        KhbLog.e("onModify confDesc , confId: " + confId + " confDescXml: " + confDescXml);
        XviewLog.ai("OnModifyConfDesc xml: : "+confDescXml);
        // handleDesc compares the parsed object against the description currently held by the
        // Holder's conference.
        ConfDesc confDesc = XmlParser.parseConfDesc(confDescXml);
        handleDesc(confDesc);

    }


    /**
     * 权限变更时，该接口被回调
     * 对应的clientId为权限所有者
     */
    public void OnGrantPermissionCallback(long clientId, PermissionTypeEnum type, PermissionStatusEnum status) {
        KhbLog.e("receive permission msg , clientId: =" + clientId + " type: =" + type.asInt() + " status: =" + status.asInt());
        // The clientId passed on is the owner of the permission; all handling happens in
        // PermissionPresenter.
        PermissionPresenter.handlePermission(clientId, type, status);
    }

    /**
     * 消息推送时该接口被回调触发
     * 接口待实现
     */
    public void OnConfNotify(String confXml, String creatorXml) {
        KhbLog.e("receive conf notify msg confXml: =" + confXml + " creatorXml: =" + creatorXml);
    }

    public void OnConfMute() {
        KhbLog.e("receive conf mute msg");
        // Mute is only signalled as internal message 8196; no conference state is changed here.
        InnerMsgManager.sendMessage(8196);
    }




    /**
     * Reads the held description before recording the incoming one as the new description, so the
     * checks below compare old against new. On the first description (none held yet) the incoming
     * one is simply stored and no change messages are sent.
     */
    private void handleDesc(ConfDesc confDesc) {
        Holder holder = Holder.getInstance();

        ConfDesc tmpConfDesc = holder.getConf().getConfDesc();

        holder.getConf().setNewConfDesc(confDesc);



        if(tmpConfDesc == null){
            holder.getConf().setConfDesc(confDesc);
            return ;
        }

         // Sharing is handled first and may change tmpConfDesc's sharing client and data UI type
         // or store it as the temp description. The flag checks below then run against that
         // updated old object.
         handleShareInstruct(holder,confDesc,tmpConfDesc);


        //lock conf
        if(confDesc.isLockConf() != tmpConfDesc.isLockConf()){

            // Each changed value is copied into the old object before its message is sent. For
            // example, a lock going from false to true sets the lock on tmpConfDesc, then sends
            // 12289.
            tmpConfDesc.setLockConf(confDesc.isLockConf());
            InnerMsgManager.sendMessage(12289);

        }

        //视频布局
        if (confDesc.getVideoMode() != tmpConfDesc.getVideoMode()){
            tmpConfDesc.setVideoMode(confDesc.getVideoMode());
            XviewLog.ai("handleDesc - 12290");
            InnerMsgManager.sendMessage(12290);
        }

        //布局同步
        if (confDesc.isSyncGraph() != tmpConfDesc.isSyncGraph()){
            tmpConfDesc.setSyncGraph(confDesc.isSyncGraph());

            InnerMsgManager.sendMessage(12291);
        }

        // 布局模式变更
        if (confDesc.getGraphMode() != tmpConfDesc.getGraphMode()) {
            tmpConfDesc.setGraphMode(confDesc.getGraphMode());

            InnerMsgManager.sendMessage(12292);
        }



        // The incoming object replaces the held description, so the next callback compares against
        // it.
        holder.getConf().setConfDesc(confDesc);

    }


    /**
     * Treats a sharing client id of 0 as no one sharing. It reacts to a change of sharer or data
     * UI type with temp-description backups, messages and tips.
     */
    private void handleShareInstruct(Holder holder, ConfDesc confDesc, ConfDesc tmpConfDesc){
        //桌面共享时，处理当前的数据界面
        if(confDesc.getSharingClientId() != 0 && confDesc.getDataUiType() == DataTypeEnum.DESKTOP){
            // Desktop sharing while a document, whiteboard, file cabinet or upload view is shown
            // switches the old description to DESKTOP and sends 12299 and shareActionStart(false).
            // Otherwise, if no one was sharing or the old view was not desktop, the old
            // description is stored as temp and shareActionBackupsVideo is called.
            if(tmpConfDesc.getDataUiType() == DataTypeEnum.DOC
                    ||tmpConfDesc.getDataUiType() == DataTypeEnum.WB
                    ||tmpConfDesc.getDataUiType() == DataTypeEnum.FILECAB
                    ||tmpConfDesc.getDataUiType() == DataTypeEnum.FILEUPLOAD){
                tmpConfDesc.setDataUiType(DataTypeEnum.DESKTOP);
                InnerMsgManager.sendMessage(12299);
                InnerMsgManager.shareActionStart(false);
            }else if(tmpConfDesc.getSharingClientId() == 0
                    || tmpConfDesc.getDataUiType() != DataTypeEnum.DESKTOP){
                holder.getConf().setTempConfDesc(tmpConfDesc);
                InnerMsgManager.shareActionBackupsVideo();
            }
        }

        // 共享人或UI类型发生变化
        if (tmpConfDesc.getSharingClientId() != confDesc.getSharingClientId() || tmpConfDesc.getDataUiType() != confDesc.getDataUiType()) {

            //  开始共享
            if(tmpConfDesc.getSharingClientId() == 0 && confDesc.getSharingClientId() != 0){
                // On a share start, the old description is stored as the temp description and then
                // takes the new sharing client id.
                holder.getConf().setTempConfDesc(tmpConfDesc);
                tmpConfDesc.setSharingClientId(confDesc.getSharingClientId());
                //共享类型为白板、文档或文件柜
                if(confDesc.getDataUiType() == DataTypeEnum.DOC
                        ||confDesc.getDataUiType() == DataTypeEnum.WB
                        ||confDesc.getDataUiType() == DataTypeEnum.FILECAB) {
                    InnerMsgManager.sendMessage(12298);
                }
                // If the sharer is not a known client, the method logs and returns. The
                // DESKTOP-to-DOC/WB check and the share-end branch below are then skipped for this
                // update.
                Client client = holder.getClient(confDesc.getSharingClientId());
                if(null == client) {
                    KhbLog.e("can't find this client :sharingClientId:"+confDesc.getSharingClientId());
                    return ;
                }
                InnerMsgManager.sendTipsMsg(8199,client.getNickName()+Holder.getInstance().getContext().getString(R.string.sharing_tips));

            }

            // Switching from desktop to document or whiteboard also sends 12298, even when the
            // sharer is unchanged.
            if(tmpConfDesc.getDataUiType() == DataTypeEnum.DESKTOP && (confDesc.getDataUiType() == DataTypeEnum.DOC
                    ||confDesc.getDataUiType() == DataTypeEnum.WB) ){

                InnerMsgManager.sendMessage(12298);
            }


            //共享结束
            if (tmpConfDesc.getSharingClientId() != 0l && confDesc.getSharingClientId() == 0) {
                holder.getConf().restoreTmp();
                InnerMsgManager.sendMessage(12299);
                InnerMsgManager.shareActionEnd(true);

            }else {
                //共享人发生变化，并且不为0
                if(tmpConfDesc.getSharingClientId() != 0l && confDesc.getSharingClientId() != tmpConfDesc.getSharingClientId()){

                    //如果当前自己正处在共享中
                    if(Holder.getInstance().selfIsSharing()){
                        InnerMsgManager.sendTipsMsg(8199,Holder.getInstance().getContext().getString(R.string.share_stop_tips));
                        tmpConfDesc.setSharingClientId(confDesc.getSharingClientId());
                        InnerMsgManager.sendMessage(12300);
                    }
                        tmpConfDesc.setSharingClientId(confDesc.getSharingClientId());
                    Client client = holder.getClient(confDesc.getSharingClientId());
                    if(null == client) {
                        KhbLog.e("can't find this client :sharingClientId:"+confDesc.getSharingClientId());
                        return ;
                    }
                    InnerMsgManager.sendTipsMsg(8199,client.getNickName()+Holder.getInstance().getContext().getString(R.string.sharing_tips));




                }
            }
        }
    }


    /**
     * Entering DESKTOP from another type stores the old description as temp and calls
     * shareActionBackupsVideo. Any other change of data UI type sends 12298.
     */
    private void disposeDataUiType(Holder holder ,ConfDesc confDesc, ConfDesc tmpConfDesc){
        if (confDesc.getDataUiType() == DataTypeEnum.DESKTOP) {
            if(confDesc.getDataUiType()!=tmpConfDesc.getDataUiType()){
                holder.getConf().setTempConfDesc(tmpConfDesc);
                InnerMsgManager.shareActionBackupsVideo();
            }
        }else {
            if(confDesc.getDataUiType() != tmpConfDesc.getDataUiType()){
                InnerMsgManager.sendMessage(12298);
            }
        }
    }


    /**
     * Packs the user id and language string into a Bundle under two keys and sends it as message
     * 20501, with true as the third argument.
     */
    public void OnUpdateLangcode(long uid, String languages) {
        Bundle b = new Bundle();
        b.putLong("multi_language_update_uid",uid);
        b.putString("multi_language_update_languages",languages);
        InnerMsgManager.sendMessage(20501,b,true);
    }

    @Override
    public void OnRecvAudioText(long uid, String text, boolean finish, String content,int offset) {

        // Finished text goes out as recognition message 20512 and partial text as 20505. Both
        // carry the uid as a string and the content, while the separate text argument goes to the
        // translator.
        if(finish){
            InnerMsgManager.sendRecMsg(uid+"",content,20512);
        }else {
            InnerMsgManager.sendRecMsg(uid+"",content+"",20505);
        }

        // The source language comes from the stored multi-language preference, mapped through
        // AppDataUtils.transSrcLanguage. finish selects complete rather than partial translation
        // mode.
        String traSrc = SPUtil.getMultiLanguages(Holder.getInstance().getContext().getApplicationContext());
        SubtitleTranslator.getInstance()
                .translate(finish? SubtitleTranslator.MODE_COMPLETE: SubtitleTranslator.MODE_PART,text
                        ,AppDataUtils.transSrcLanguage(traSrc),false,false,
                        content,uid+"");


    }


}
