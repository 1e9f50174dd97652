/*
 * Integer codes for the four subtitle layouts, numbered 0 to 3 in the order of the comment.
 */
package com.kotlin.manager

/** 字幕显示方式: 全屏居左, 全屏居中, 顶部单行, 底部单行 */
class SubtitleShowMode {
    companion object {
        val MODE_SUBTITLE_SHOW_FULL_LEFT = 0
        val MODE_SUBTITLE_SHOW_FULL_CENTER = 1
        val MODE_SUBTITLE_SHOW_TOP_SCROLL = 2
        val MODE_SUBTITLE_SHOW_BOTTOM_SCROLL = 3
    }
}
