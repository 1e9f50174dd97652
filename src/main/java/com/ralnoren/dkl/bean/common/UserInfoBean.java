/*
 * UserInfoBean is the signed-in user's profile, a plain holder with a getter and a setter for
 * every field plus the status inherited from BaseBean. Its five conference options
 * (audio_auto_link through beauty_camera) use the same names as DefaultConfConfigBean. Apart from
 * is_owner, every field is text, including the ones that hold numbers, so callers must parse uid
 * or self_conf before doing arithmetic on them. Each setter only replaces its own field and checks
 * nothing.
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

/**
 * The signed-in user's profile (GET /api/account/self/ and the login answer). uid and self_conf
 * hold numbers as text; is_owner is 1 for a company owner.
 */
public class UserInfoBean extends BaseBean {
    private String uid;
    private String mobile;
    private String nickname;
    private String email;
    private String face;
    /**
     * Numeric text. Parse it before using it as a number, since nothing here checks that it is
     * one.
     */
    private String self_conf;
    private String conf_name;
    private String normal_password;
    /**
     * Like the other four options that follow, this is text and not a boolean.
     */
    private String audio_auto_link;
    private String auto_silence;
    private String auto_camera_on;
    private String show_conf_duration;
    private String beauty_camera;
    private String company_name;
    private String premium;
    private String role;
    /**
     * The only int field. It stays 0 unless it is set, and the class comment treats only 1 as
     * owner, so 0 means not an owner.
     */
    private int is_owner;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSelf_conf() {
        return self_conf;
    }

    public void setSelf_conf(String self_conf) {
        this.self_conf = self_conf;
    }

    public String getConf_name() {
        return conf_name;
    }

    public void setConf_name(String conf_name) {
        this.conf_name = conf_name;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public String getAudio_auto_link() {
        return audio_auto_link;
    }

    public void setAudio_auto_link(String audio_auto_link) {
        this.audio_auto_link = audio_auto_link;
    }

    public String getAuto_silence() {
        return auto_silence;
    }

    public void setAuto_silence(String auto_silence) {
        this.auto_silence = auto_silence;
    }

    public String getAuto_camera_on() {
        return auto_camera_on;
    }

    public void setAuto_camera_on(String auto_camera_on) {
        this.auto_camera_on = auto_camera_on;
    }

    public String getShow_conf_duration() {
        return show_conf_duration;
    }

    public void setShow_conf_duration(String show_conf_duration) {
        this.show_conf_duration = show_conf_duration;
    }

    public String getBeauty_camera() {
        return beauty_camera;
    }

    public void setBeauty_camera(String beauty_camera) {
        this.beauty_camera = beauty_camera;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }
}
