/*
 * Sets a subtitle line through a Handler on the main thread; in typed mode it adds one character
 * every 50 ms until the text is complete.
 */
package com.kotlin.weight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

/**
 * 单行字幕: "speaker: text". Shown whole, or character by character (verbatim) when whole is false.
 */
class SubtitleView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private val mHandler = Handler(Looper.getMainLooper())
    private var typing: Runnable? = null

    fun setText(author: String, text: String, whole: Boolean) {
        // Cancels any typing still in progress, so a new line never mixes with the old one.
        typing?.let { mHandler.removeCallbacks(it) }
        // No prefix when author or text is empty; author "A" with text "hi" gives "A: hi".
        val prefix = if (author.isEmpty() || text.isEmpty()) "" else "$author: "
        if (whole || text.isEmpty()) {
            setText(prefix + text)
            return
        }
        var shown = 0
        typing = object : Runnable {
            override fun run() {
                shown++
                setText(prefix + text.substring(0, shown))
                if (shown < text.length) mHandler.postDelayed(this, 50)
            }
        }
        mHandler.post(typing!!)
    }

    /** size in pixels */
    override fun setTextSize(size: Float) {
        // Takes the value as pixels, where TextView's own one-argument form uses sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
