/*
 * Holds four on/off switches, each with its own getter and setter. No code here reads or writes
 * the preferences, and every switch starts as false in a new instance.
 */
package com.ralnoren.dkl.bean.setting;

/**
 * The message notification switches kept in the preferences.
 */
public class MesNotifyBean {
    private boolean mesNotify;
    private boolean shake;
    private boolean voice;
    /**
     * Nothing here makes shake, voice or showContact depend on mesNotify, so all four are set
     * independently.
     */
    private boolean showContact;

    public boolean isMesNotify() {
        return mesNotify;
    }

    public void setMesNotify(boolean mesNotify) {
        this.mesNotify = mesNotify;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }
}
