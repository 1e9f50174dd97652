/*
 * A bottom dialog built in code from a status line and a stop button. Each time it shows, it asks
 * Holder whether a live stream is running. If one is, it shows the media id and the button; if
 * not, it shows a no-live text without the button. Clicking stop asks InstructManager to stop the
 * stream and closes the dialog.
 */
package com.kotlin.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog

/** 直播: what is live now (its address), and stopping it. */
class DialogLiving(context: Context) : BottomBaseDialog<DialogLiving>(context) {
    private var state: TextView? = null
    private var stop: TextView? = null

    init {
        // Half the screen width instead of the base default of 0.8; the height still wraps the
        // content.
        widthScale(0.5f)
    }

    override fun onCreateView(): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        state = TextView(context)
        state!!.setPadding(32, 32, 32, 16)
        root.addView(state)
        stop = TextView(context)
        stop!!.setText(R.string.close_live)
        stop!!.gravity = Gravity.CENTER
        stop!!.setPadding(32, 24, 32, 32)
        stop!!.setOnClickListener {
            InstructManager.stopLiveVd()
            dismiss()
        }
        root.addView(stop)
        return root
    }

    override fun setUiBeforeShow() {
        val living = Holder.getInstance().isCurrentLiving
        state!!.text = if (living) Holder.getInstance().currentLiveMediaId else context.getString(R.string.living_none)
        stop!!.visibility = if (living) View.VISIBLE else View.GONE
    }
}
