/*
 * Holds the settings of one live session as a flat set of fields, each with a plain getter and
 * setter and no checking, conversion or defaults beyond Java's. Most values are strings; only
 * LIVE_STATUS, repeat and text_broadcast are ints, which read 0 when unset. Unlike LiveBean it
 * implements neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as
 * is.
 */
package com.ralnoren.dkl.bean.live;

public class LiveDetailsBean {

    /**
     * The four banner fields are independent strings; no format is enforced on any of them.
     */
    private String banner_background;
    private String banner_color;
    private String banner_content;
    private String banner_size;
    private String before_host;
    private String class_detail;
    private String detail;
    private String file_transfer;
    private String host_video;
    /**
     * An int named in upper case, separate from the String status field below; both are kept and
     * neither is derived from the other.
     */
    private int LIVE_STATUS;
    private String main_password;
    /**
     * A String here, whereas LiveBean stores max_member as an int, so copying between the two
     * needs Integer.parseInt, which throws NumberFormatException on non-numeric or null text.
     */
    private String max_member;
    private String member_video;
    private String multi_camera;
    private String name;
    private String normal_password;
    private String notify_cancel;
    private String open_live;
    private String remote_support;
    /**
     * An int, so an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    private int repeat;
    private String rotate;
    private String share;
    /**
     * start_time and stop_time stay as text; unlike LiveBean, this class never parses them, so
     * sorting or duration checks must parse them elsewhere.
     */
    private String start_time;
    private String status;
    private String stop_time;
    private int text_broadcast;
    private String text_chat;
    private String user_only;

    public String getOpen_live() {
        return open_live;
    }

    /**
     * open_live is kept as a String, not a boolean, so callers must agree on its textual values.
     */
    public void setOpen_live(String open_live) {
        this.open_live = open_live;
    }

    /**
     * Accessor names follow the upper-case field name, giving getLIVE_STATUS and setLIVE_STATUS.
     */
    public int getLIVE_STATUS() {
        return LIVE_STATUS;
    }

    public void setLIVE_STATUS(int LIVE_STATUS) {
        this.LIVE_STATUS = LIVE_STATUS;
    }

    public String getBanner_background() {
        return banner_background;
    }

    public void setBanner_background(String banner_background) {
        this.banner_background = banner_background;
    }

    public String getBanner_color() {
        return banner_color;
    }

    public void setBanner_color(String banner_color) {
        this.banner_color = banner_color;
    }

    public String getBanner_content() {
        return banner_content;
    }

    public void setBanner_content(String banner_content) {
        this.banner_content = banner_content;
    }

    public String getBanner_size() {
        return banner_size;
    }

    public void setBanner_size(String banner_size) {
        this.banner_size = banner_size;
    }

    public String getBefore_host() {
        return before_host;
    }

    public void setBefore_host(String before_host) {
        this.before_host = before_host;
    }

    public String getClass_detail() {
        return class_detail;
    }

    public void setClass_detail(String class_detail) {
        this.class_detail = class_detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getHost_video() {
        return host_video;
    }

    public void setHost_video(String host_video) {
        this.host_video = host_video;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }

    public String getMember_video() {
        return member_video;
    }

    public void setMember_video(String member_video) {
        this.member_video = member_video;
    }

    public String getMulti_camera() {
        return multi_camera;
    }

    public void setMulti_camera(String multi_camera) {
        this.multi_camera = multi_camera;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormal_password() {
        return normal_password;
    }

    public void setNormal_password(String normal_password) {
        this.normal_password = normal_password;
    }

    public String getFile_transfer() {
        return file_transfer;
    }

    public void setFile_transfer(String file_transfer) {
        this.file_transfer = file_transfer;
    }

    /**
     * Returns the raw text; null until set.
     */
    public String getMax_member() {
        return max_member;
    }

    public void setMax_member(String max_member) {
        this.max_member = max_member;
    }

    public String getNotify_cancel() {
        return notify_cancel;
    }

    public void setNotify_cancel(String notify_cancel) {
        this.notify_cancel = notify_cancel;
    }

    public String getRemote_support() {
        return remote_support;
    }

    public void setRemote_support(String remote_support) {
        this.remote_support = remote_support;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * Returns the stored string unparsed; its format is whatever the setter was given.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    /**
     * text_broadcast is an int while text_chat is a String, so the two are read and compared
     * differently.
     */
    public int getText_broadcast() {
        return text_broadcast;
    }

    public void setText_broadcast(int text_broadcast) {
        this.text_broadcast = text_broadcast;
    }

    public String getText_chat() {
        return text_chat;
    }

    public void setText_chat(String text_chat) {
        this.text_chat = text_chat;
    }

    public String getUser_only() {
        return user_only;
    }

    /**
     * Stores the reference as passed; null is accepted.
     */
    public void setUser_only(String user_only) {
        this.user_only = user_only;
    }
}
