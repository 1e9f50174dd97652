package com.fenronix.khb.ui.host;

/**
 * What the settings panel changes in the conference screen.
 */
public interface SettingController {
    /** true: the front camera. */
    void switchCamera(boolean enableFrontCam);

    /** true: the camera is switched off. */
    void changeCameraEnable(boolean enable);
}
