/*
 * Holds one live session's fields and orders sessions by start time. The fields travel through an
 * Android Parcel: writeToParcel and the Parcel constructor handle the same fields in the same
 * order, and CREATOR rebuilds instances from that stream. compareTo parses both start_time strings
 * and returns a later-first or earlier-first order depending on the rollBack flag set by
 * sortRollBack.
 */
package com.ralnoren.dkl.bean.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveBean implements Parcelable, Comparable<LiveBean> {

    private String cid;
    private String create_time;
    private String detail;
    private int link_type;
    private int live_status;
    private String main_password;
    private int max_member;
    private int member;
    private String name;
    private String normal_password;
    private int schedule_type;
    private String start_time; // 2016-05-17 09:00:00
    private String stop_time;


    /**
     * Set by callers through setFirst; unlike rollBack it is written to the parcel, as a single
     * byte.
     */
    private boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getMain_password() {
        return main_password;
    }

    public void setMain_password(String main_password) {
        this.main_password = main_password;
    }

    public int getMax_member() {
        return max_member;
    }

    public void setMax_member(int max_member) {
        this.max_member = max_member;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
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

    public int getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(int schedule_type) {
        this.schedule_type = schedule_type;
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

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Not parcelled, and its true initializer runs again in the Parcel constructor, so an
     * unparcelled copy sorts later start times first until sortRollBack is called.
     */
    private boolean rollBack = true;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format: the Parcel constructor reads in this same sequence, so any
        // field change must be made in both places.
        dest.writeString(this.cid);
        dest.writeString(this.create_time);
        dest.writeString(this.detail);
        dest.writeInt(this.link_type);
        dest.writeInt(this.live_status);
        dest.writeString(this.main_password);
        dest.writeInt(this.max_member);
        dest.writeInt(this.member);
        dest.writeString(this.name);
        dest.writeString(this.normal_password);
        dest.writeInt(this.schedule_type);
        dest.writeString(this.start_time);
        dest.writeString(this.stop_time);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step by step; a mismatch in type or position shifts every following
     * read.
     */
    protected LiveBean(Parcel in) {
        this.cid = in.readString();
        this.create_time = in.readString();
        this.detail = in.readString();
        this.link_type = in.readInt();
        this.live_status = in.readInt();
        this.main_password = in.readString();
        this.max_member = in.readInt();
        this.member = in.readInt();
        this.name = in.readString();
        this.normal_password = in.readString();
        this.schedule_type = in.readInt();
        this.start_time = in.readString();
        this.stop_time = in.readString();
        this.isFirst = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild LiveBean objects and arrays
     * from a Parcel.
     */
    public static final Creator<LiveBean> CREATOR = new Creator<LiveBean>() {
        @Override
        public LiveBean createFromParcel(Parcel source) {
            return new LiveBean(source);
        }

        @Override
        public LiveBean[] newArray(int size) {
            return new LiveBean[size];
        }
    };

    /**
     * Must be set on the elements before sorting; compareTo reads only the receiver's flag, so a
     * list with mixed settings has no consistent order.
     */
    public void sortRollBack(boolean rollBack) {
        this.rollBack = rollBack;
    }

    /**
     * Created per call because SimpleDateFormat holds mutable parse state and is not thread-safe;
     * start_time must follow this pattern to parse.
     */
    @Override
    public int compareTo(@NonNull LiveBean other) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // A missing or malformed start time sorts as the epoch.
        Date myTime = new Date(0);
        Date otherTime = new Date(0);

        try {
            // NullPointerException covers a null start_time; either failure leaves the epoch value
            // in place and prints the stack trace.
            myTime = format.parse(start_time);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        try {
            otherTime = format.parse(other.start_time);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // Equal instants return 0 first, so the >= below behaves as a strict greater-than.
        if (myTime.getTime() == otherTime.getTime()) {
            return 0;
        }
        // Example with rollBack true: this starts at 09:00:00 and other at 10:00:00 on the same
        // day; myTime is smaller, the else branch returns 1, so the earlier session sorts after
        // the later one. With rollBack false the same pair returns -1.
        if (myTime.getTime() >= otherTime.getTime()) {
            if (rollBack) {
                return -1;
            }

            return 1;
        } else {
            if (rollBack) {
                return 1;
            }
            return -1;
        }
    }
}
