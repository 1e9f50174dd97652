/*
 * Video modes a conference can be in; ConfDesc starts in FREE.
 */
package com.fenronix.khb.type;

/**
 * 会议视频模式: 自由、主席同步、主席广播
 */
public enum VideoModeEnum {
    FREE,
    SYNC,
    BROADCAST
}
