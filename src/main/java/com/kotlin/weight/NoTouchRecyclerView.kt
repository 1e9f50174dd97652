/*
 * A RecyclerView that declines every touch: it neither intercepts nor consumes one, so touches
 * pass on, while scrolling from code still works.
 */
package com.kotlin.weight

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

/** 不响应触摸的列表: the full-screen subtitles scroll only by themselves. */
class NoTouchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

    override fun onTouchEvent(e: MotionEvent?): Boolean = false
}
