/*
 * Holds one conference member's identity, its video devices with a chosen default, and its
 * microphone and mute state. The default device is kept only as an id and looked up in the device
 * list on each call, so setDefaultVdId and setVdList can be called in either order.
 */
package com.fenronix.khb.entries;

import com.fenronix.khb.type.SoundStateEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议中的一个终端: its id, name, video devices and microphone state.
 */
public class Client {
    private long id;
    private String loginName;
    /**
     * This field is never null: it starts as an empty list and setVdList turns a null argument
     * into a new empty list, so getVdSize and getDefaultVd can iterate without a check.
     */
    private List<VideoDevice> vdList = new ArrayList<>();
    private String defaultVdId;
    private SoundStateEnum soundState = SoundStateEnum.NORMAL;
    /**
     * A new member starts muted, with its sound state NORMAL.
     */
    private boolean mute = true;

    public Client(long id, String loginName) {
        this.id = id;
        this.loginName = loginName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /** The engine gives one name per member: the name it entered with. */
    public String getNickName() {
        return loginName;
    }

    public List<VideoDevice> getVdList() {
        return vdList;
    }

    public void setVdList(List<VideoDevice> vdList) {
        this.vdList = vdList == null ? new ArrayList<VideoDevice>() : vdList;
    }

    public String getDefaultVdId() {
        return defaultVdId;
    }

    public void setDefaultVdId(String defaultVdId) {
        this.defaultVdId = defaultVdId;
    }

    public VideoDevice getDefaultVd() {
        for (VideoDevice vd : vdList) {
            // A null defaultVdId matches no device, so the method then returns null, as it does
            // when the id is not in the list.
            if (vd.getId().equals(defaultVdId)) return vd;
        }
        return null;
    }

    public VideoDevice getVd(int index) {
        // Only the upper bound is checked: with a size of 2, index 2 returns null instead of
        // throwing.
        return index < vdList.size() ? vdList.get(index) : null;
    }

    public int getVdSize() {
        return vdList.size();
    }

    public boolean isDefaultVd(String vdId) {
        return vdId != null && vdId.equals(defaultVdId);
    }

    public SoundStateEnum getSoundState() {
        return soundState;
    }

    public void setSoundState(SoundStateEnum soundState) {
        this.soundState = soundState;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
