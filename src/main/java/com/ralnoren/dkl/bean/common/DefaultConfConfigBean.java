/*
 * DefaultConfConfigBean holds the account's default conference options. It has getters only, and
 * its five fields use the same names as the option fields in UserInfoBean. Every value is text
 * rather than a boolean, so compare each one against "1" or "0".
 */
package com.ralnoren.dkl.bean.common;

import com.ralnoren.dkl.base.BaseBean;

/**
 * The account's default conference options ("1" on, "0" off).
 */
public class DefaultConfConfigBean extends BaseBean {
    private String audio_auto_link;
    private String auto_silence;
    private String auto_camera_on;
    private String show_conf_duration;
    private String beauty_camera;

    public String getAudio_auto_link() {
        return audio_auto_link;
    }

    public String getAuto_silence() {
        return auto_silence;
    }

    public String getAuto_camera_on() {
        return auto_camera_on;
    }

    public String getShow_conf_duration() {
        return show_conf_duration;
    }

    public String getBeauty_camera() {
        return beauty_camera;
    }
}
