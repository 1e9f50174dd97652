package com.ralnoren.dkl.ui.chat.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One conversation of the owner (my mobile) with a contact (threadId = the contact's mobile).
 */
@Entity
public class IThreadColumn {
    @Id(autoincrement = true)
    private Long id;
    private String ownerId;
    private String threadId;
    private String contactid;
    private String content;
    private String dateTime;
    private String contactName;
    private String contactFace;
    private int unreadCount;

    @Generated
    public IThreadColumn(Long id, String ownerId, String threadId, String contactid, String content, String dateTime, String contactName, String contactFace, int unreadCount) {
        this.id = id;
        this.ownerId = ownerId;
        this.threadId = threadId;
        this.contactid = contactid;
        this.content = content;
        this.dateTime = dateTime;
        this.contactName = contactName;
        this.contactFace = contactFace;
        this.unreadCount = unreadCount;
    }

    @Generated
    public IThreadColumn() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getThreadId() {
        return this.threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getContactid() {
        return this.contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContactName() {
        return this.contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactFace() {
        return this.contactFace;
    }

    public void setContactFace(String contactFace) {
        this.contactFace = contactFace;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
