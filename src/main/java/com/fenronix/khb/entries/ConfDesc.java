package com.fenronix.khb.entries;

import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;

/**
 * 会议描述: locks, video mode, layout and who shares what. layout lists the graph mode of each
 * screen, comma separated ("1,4": data screen, video screen in lecturer mode); graphMode is the
 * video screen's.
 */
public class ConfDesc {
    private boolean lockConf;
    private boolean lockShare;
    private boolean lockSpeak;
    private boolean syncGraph;
    private VideoModeEnum videoMode = VideoModeEnum.FREE;
    private String layout = "1,4";
    private int graphMode = 4;
    private long sharingClientId;
    private DataTypeEnum dataUiType = DataTypeEnum.WB;

    public boolean isLockConf() {
        return lockConf;
    }

    public void setLockConf(boolean lockConf) {
        this.lockConf = lockConf;
    }

    public boolean isLockShare() {
        return lockShare;
    }

    public void setLockShare(boolean lockShare) {
        this.lockShare = lockShare;
    }

    public boolean isLockSpeak() {
        return lockSpeak;
    }

    public void setLockSpeak(boolean lockSpeak) {
        this.lockSpeak = lockSpeak;
    }

    public boolean isSyncGraph() {
        return syncGraph;
    }

    public void setSyncGraph(boolean syncGraph) {
        this.syncGraph = syncGraph;
    }

    public VideoModeEnum getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(VideoModeEnum videoMode) {
        this.videoMode = videoMode;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    /** Writes mode into screen idx of layout and keeps the result as this desc's layout. */
    public void setIndexLayout(String layout, int idx, int mode) {
        String[] modes = layout.split(",");
        if (idx >= modes.length) return;
        modes[idx] = String.valueOf(mode);
        this.layout = android.text.TextUtils.join(",", modes);
    }

    public int getGraphMode() {
        return graphMode;
    }

    public void setGraphMode(int graphMode) {
        this.graphMode = graphMode;
    }

    public long getSharingClientId() {
        return sharingClientId;
    }

    public void setSharingClientId(long sharingClientId) {
        this.sharingClientId = sharingClientId;
    }

    public DataTypeEnum getDataUiType() {
        return dataUiType;
    }

    public void setDataUiType(DataTypeEnum dataUiType) {
        this.dataUiType = dataUiType;
    }
}
