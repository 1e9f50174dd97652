/*
 * ConfBean holds one conference as the server sends it and passes between screens as a Parcelable.
 * compareTo sorts conferences by parsed start time. writeToParcel and the Parcel constructor must
 * keep the same field order, starting with the status inherited from BaseBean. Otherwise every
 * later field would be read into the wrong slot.
 */
package com.ralnoren.dkl.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.ralnoren.dkl.base.BaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A conference. Times are "yyyy-MM-dd HH:mm:ss"; conf_status is 1 scheduled, 2 running, 5
 * periodic; the switches are "1"/"0". Ordered by start_time, later first unless sortRollBack(false)
 * (like LiveBean); isFirst marks a day's first entry in a list.
 */
public class ConfBean extends BaseBean implements Parcelable, Comparable<ConfBean> {
    private String cid;
    private String name;
    private String normal_password;
    private String main_password;
    private String start_time;
    private String stop_time;
    private String detail;
    private int conf_status;
    private String host_video;
    private String member_video;
    private String before_host;
    private String user_only;
    private String public_conf;
    private String live_conf;
    private int repeat;
    private String banner_content;
    private String banner_color;
    private String banner_size;
    private String banner_background;
    private boolean isFirst;
    /**
     * This flag is not parceled. Any new instance, including one read from a parcel, starts at
     * true, which puts later conferences first.
     */
    private transient boolean rollBack = true;

    public ConfBean() {
    }

    public int getRepeat() {
        return repeat;
    }

    public String getBanner_content() {
        return banner_content;
    }

    public String getBanner_color() {
        return banner_color;
    }

    public String getBanner_size() {
        return banner_size;
    }

    public String getBanner_background() {
        return banner_background;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getMain_password() {
        return main_password;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public String getDetail() {
        return detail;
    }

    public int getConf_status() {
        return conf_status;
    }

    public String getHost_video() {
        return host_video;
    }

    public String getMember_video() {
        return member_video;
    }

    public String getBefore_host() {
        return before_host;
    }

    public String getUser_only() {
        return user_only;
    }

    public String getPublic_conf() {
        return public_conf;
    }

    public String getLive_conf() {
        return live_conf;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * compareTo uses only the receiver's flag, so set it on every element of a list before
     * sorting.
     */
    public void sortRollBack(boolean rollBack) {
        this.rollBack = rollBack;
    }

    /**
     * A null or unparsable start_time returns 0 (the epoch). In the default later-first order,
     * such entries therefore sort last. A new formatter is built on each call, and Locale.CHINA
     * makes the parse independent of the device locale.
     */
    private long startMillis() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(start_time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public int compareTo(@NonNull ConfBean other) {
        // Example: if this conference starts before other, Long.compare gives -1. With rollBack
        // true the result is 1, so this conference sorts after other.
        int order = Long.compare(startMillis(), other.startMillis());
        return rollBack ? -order : order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status goes first, and the Parcel constructor reads it back first through setStatus.
        dest.writeString(getStatus());
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(normal_password);
        dest.writeString(main_password);
        dest.writeString(start_time);
        dest.writeString(stop_time);
        dest.writeString(detail);
        dest.writeInt(conf_status);
        dest.writeString(host_video);
        dest.writeString(member_video);
        dest.writeString(before_host);
        dest.writeString(user_only);
        dest.writeString(public_conf);
        dest.writeString(live_conf);
        dest.writeInt(repeat);
        dest.writeString(banner_content);
        dest.writeString(banner_color);
        dest.writeString(banner_size);
        dest.writeString(banner_background);
        // The boolean travels as a byte, 1 or 0, and is read back as "not zero".
        dest.writeByte(isFirst ? (byte) 1 : (byte) 0);
    }

    protected ConfBean(Parcel in) {
        setStatus(in.readString());
        cid = in.readString();
        name = in.readString();
        normal_password = in.readString();
        main_password = in.readString();
        start_time = in.readString();
        stop_time = in.readString();
        detail = in.readString();
        conf_status = in.readInt();
        host_video = in.readString();
        member_video = in.readString();
        before_host = in.readString();
        user_only = in.readString();
        public_conf = in.readString();
        live_conf = in.readString();
        repeat = in.readInt();
        banner_content = in.readString();
        banner_color = in.readString();
        banner_size = in.readString();
        banner_background = in.readString();
        isFirst = in.readByte() != 0;
    }

    public static final Creator<ConfBean> CREATOR = new Creator<ConfBean>() {
        @Override
        public ConfBean createFromParcel(Parcel source) {
            return new ConfBean(source);
        }

        @Override
        public ConfBean[] newArray(int size) {
            return new ConfBean[size];
        }
    };
}
