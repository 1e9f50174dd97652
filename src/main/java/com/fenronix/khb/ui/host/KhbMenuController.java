/*
 * Menu-bar actions that the host screen implements, including sharing, recording, camera,
 * microphone, the panels, the multilingual language choices and the video layout; BaseKhbActivity
 * implements all but ShareMenuClick and openSettingPanel.
 */
package com.fenronix.khb.ui.host;

import android.view.View;

import com.fenronix.khb.ui.host.share.SharePresenter;

public interface KhbMenuController {
    void ShareMenuClick(SharePresenter.ShareBtnType shareBtnType);
    public void meetRecordStateChange(int recordState);
    void openSettingPanel();
    void showExitConfirm();
    void openUserLayout();
    void showMoreLayout();

    void switchCamera(boolean off);
    void changeCameraEnable(boolean enable);

    /**
     * As implemented in BaseKhbActivity, isOpen=true mutes the microphone and false opens it.
     */
    void setMuteMicrophone(boolean isOpen);

    /**
     * @Description 多语言 源语言选择 点击事件
     */
    void showOriginalLanguageSelect(View fromWho, boolean isOriginalLanguage);
    /**
     * @Description 多语言 目标语言选择 点击事件
     */
    void showTranslateLanguageSelect(View fromWho, boolean isOriginalLanguage);

    /**
     * @Description 多语言 开启 或者关闭多语言会议点击事件
     */
    void startOrStopMultiMeeting(boolean isOpen);

    /**
     * @Description 多语言 翻译语言切换
     */
    void switchLanguage();

    void showMultiLanguageDialog();

    public void showLanguageSetDialog();

    void selectViewStyle();
}
