/*
 * Hides a view by shrinking it to half size while fading it out, then runs end when the animation
 * finishes.
 */
package com.fenronix.khb.ui.widget.dialog.animation;

import android.view.View;

/**
 * 缩小退出
 */
public class ZoomOutExit extends BaseAnimatorSet {
    @Override
    public void playOn(View view, Runnable end) {
        view.animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setDuration(DURATION).withEndAction(end);
    }
}
