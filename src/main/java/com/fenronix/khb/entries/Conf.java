package com.fenronix.khb.entries;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前会议: its id, description, chair and share right, and the languages its members speak.
 */
public class Conf {
    private long id;
    private ConfDesc confDesc;
    private ConfDesc newConfDesc;
    private ConfDesc tempConfDesc;
    private long chairId;
    private long shareRightClientId;
    private boolean autoResolution;
    private final Map<Long, String> multiLanguageUsers = new HashMap<>();

    public Conf(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ConfDesc getConfDesc() {
        return confDesc;
    }

    public void setConfDesc(ConfDesc confDesc) {
        this.confDesc = confDesc;
    }

    /** The desc last received, while it is being compared with the current one. */
    public ConfDesc getNewConfDesc() {
        return newConfDesc;
    }

    public void setNewConfDesc(ConfDesc newConfDesc) {
        this.newConfDesc = newConfDesc;
    }

    /** Keeps the desc as it was before a share started. */
    public void setTempConfDesc(ConfDesc tempConfDesc) {
        this.tempConfDesc = tempConfDesc;
    }

    /** Puts back the desc kept by setTempConfDesc, if any, and forgets it. */
    public void restoreTmp() {
        if (tempConfDesc != null) {
            confDesc = tempConfDesc;
            tempConfDesc = null;
        }
    }

    public long getChairId() {
        return chairId;
    }

    public void setChairId(long chairId) {
        this.chairId = chairId;
    }

    public long getShareRightClientId() {
        return shareRightClientId;
    }

    public void setShareRightClientId(long shareRightClientId) {
        this.shareRightClientId = shareRightClientId;
    }

    public boolean isAutoResolution() {
        return autoResolution;
    }

    public void setAutoResolution(boolean autoResolution) {
        this.autoResolution = autoResolution;
    }

    public void addMultiLanguageUser(long uid, String languages) {
        multiLanguageUsers.put(uid, languages);
    }
}
