package com.fenronix.khb.type;

/**
 * NORMAL: 未发言(闭麦); OPENED: 发言中
 */
public enum SoundStateEnum {
    NORMAL,
    OPENED
}
