package com.ralnoren.dkl.ui.chat.bean;

import java.io.Serializable;

/**
 * The contact a chat is opened with (extra "contact" of ChatActivity); contact_id is the contact's
 * mobile, the IM user id.
 */
public class GotoChatIntentBean implements Serializable {
    private String contact_id;
    private String contact_name;
    private String contact_face;
    private String thread_id;

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_face() {
        return contact_face;
    }

    public void setContact_face(String contact_face) {
        this.contact_face = contact_face;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }
}
