package com.fenronix.khb.ui.widget.dialog.animation;

import android.view.View;

/**
 * 对话框进出动画
 */
public abstract class BaseAnimatorSet {
    protected static final long DURATION = 200;

    /** Plays the animation on view, then runs end (which may be null). */
    public abstract void playOn(View view, Runnable end);
}
