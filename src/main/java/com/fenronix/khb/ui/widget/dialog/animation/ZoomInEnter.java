/*
 * Shows a view by growing it from half size and full transparency back to normal size and opacity
 * over DURATION.
 */
package com.fenronix.khb.ui.widget.dialog.animation;

import android.view.View;

/**
 * 放大进入
 */
public class ZoomInEnter extends BaseAnimatorSet {
    @Override
    public void playOn(View view, Runnable end) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.setAlpha(0f);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION).withEndAction(end);
    }
}
