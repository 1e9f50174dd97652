package com.kotlin.manager

/** 字幕状态: 打开, 关闭, 只显示原文, 只显示译文 */
class SubtitleStatus {
    companion object {
        val STATUS_OPEN = 0
        val STATUS_CLOSE = 1
        val STATUS_SRC_OPEN = 2
        val STATUS_TRANS_OPEN = 3
    }
}
