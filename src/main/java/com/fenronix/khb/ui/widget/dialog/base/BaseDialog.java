/*
 * Base for dialogs whose subclass supplies the content view and refreshes it each time the dialog
 * shows. onCreate builds the view once. onStart then applies the gravity and a window size taken
 * as a share of the screen, and plays the optional show animation. dismiss either closes at once,
 * or plays the dismiss animation and closes in its end action, ignoring further calls while that
 * runs. The setters return the subclass type, so calls can be chained.
 */
package com.fenronix.khb.ui.widget.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.animation.BaseAnimatorSet;

/**
 * 对话框基类: the subclass builds its view in onCreateView; the size is a share of the screen
 * (widthScale, heightScale; a height scale of 0 wraps the content), with optional show and
 * dismiss animations.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context context;
    private final int mGravity;
    private float mWidthScale = 0.8f;
    private float mHeightScale = 0;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private View mContentView;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        this(context, Gravity.CENTER);
    }

    protected BaseDialog(Context context, int gravity) {
        super(context, R.style.normal_dialog);
        this.context = context;
        mGravity = gravity;
    }

    public abstract View onCreateView();

    /** Called each time before the dialog shows, to bring its views up to date. */
    public abstract void setUiBeforeShow();

    /**
     * The cast holds as long as each subclass names itself as T, as BottomBaseDialog and
     * DialogLiving do.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return self();
    }

    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return self();
    }

    public T showAnim(BaseAnimatorSet anim) {
        mShowAnim = anim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet anim) {
        mDismissAnim = anim;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        setContentView(mContentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        getWindow().setGravity(mGravity);
        // Example: on a 1080-pixel-wide screen the default 0.8 gives an 864-pixel window, and a
        // height scale of 0.5 on a 1920-pixel-high screen gives 960.
        getWindow().setLayout((int) (dm.widthPixels * mWidthScale),
                mHeightScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.heightPixels * mHeightScale));
        // Reset on every show so that a dialog shown again after an animated dismiss can be
        // dismissed again.
        mDismissing = false;
        if (mShowAnim != null) mShowAnim.playOn(mContentView, null);
    }

    @Override
    public void dismiss() {
        // Closes without animation when there is nothing to animate, when the dialog is not
        // showing, or when the activity is finishing.
        boolean finishing = context instanceof Activity && ((Activity) context).isFinishing();
        if (mDismissAnim == null || mContentView == null || !isShowing() || finishing) {
            super.dismiss();
            return;
        }
        // Ignores repeat calls while the exit animation runs, so super.dismiss runs once per
        // animation.
        if (mDismissing) return;
        mDismissing = true;
        mDismissAnim.playOn(mContentView, new Runnable() {
            @Override
            public void run() {
                // The closed view is put back to full scale and opacity, so the next show starts
                // from normal values with or without a show animation.
                BaseDialog.super.dismiss();
                mContentView.setScaleX(1f);
                mContentView.setScaleY(1f);
                mContentView.setAlpha(1f);
            }
        });
    }
}
