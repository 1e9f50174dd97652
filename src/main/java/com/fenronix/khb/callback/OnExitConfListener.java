/*
 * Held by ConfAgent; the model is null when exitConf ran outside a conference.
 */
package com.fenronix.khb.callback;

import com.fenronix.khb.model.ExitConfModel;

/**
 * 退会完成(会议界面已关闭)
 */
public interface OnExitConfListener {
    void onExitConf(ExitConfModel exitConfModel);
}
