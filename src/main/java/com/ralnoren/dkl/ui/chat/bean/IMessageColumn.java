package com.ralnoren.dkl.ui.chat.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One chat message, sent or received, kept for the history.
 */
@Entity
public class IMessageColumn {
    @Id(autoincrement = true)
    private Long id;
    private long conversationId;
    private String contactFace;
    private String createdTime;
    private String msgContent;
    private String sender;
    private String receiver;
    private String sendName;
    private String receiverName;

    @Generated
    public IMessageColumn(Long id, long conversationId, String contactFace, String createdTime, String msgContent, String sender, String receiver, String sendName, String receiverName) {
        this.id = id;
        this.conversationId = conversationId;
        this.contactFace = contactFace;
        this.createdTime = createdTime;
        this.msgContent = msgContent;
        this.sender = sender;
        this.receiver = receiver;
        this.sendName = sendName;
        this.receiverName = receiverName;
    }

    @Generated
    public IMessageColumn() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getConversationId() {
        return this.conversationId;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public String getContactFace() {
        return this.contactFace;
    }

    public void setContactFace(String contactFace) {
        this.contactFace = contactFace;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSender() {
        return this.sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSendName() {
        return this.sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getReceiverName() {
        return this.receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
