package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关: a track with a thumb. A click asks the listener to switch to the other state; the listener
 * decides and calls setOpened (or toggleSwitch).
 */
public class SwitchView extends View implements View.OnClickListener {
    private boolean mOpened;
    private boolean mCanSwitch = true;
    private OnStateChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public interface OnStateChangedListener {
        void onToggle(SwitchView view, boolean isOpened);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    /** A switch that cannot switch ignores clicks. */
    public void setCanSwitch(boolean canSwitch) {
        mCanSwitch = canSwitch;
    }

    @Override
    public void onClick(View v) {
        if (!mCanSwitch) return;
        if (mListener != null) {
            mListener.onToggle(this, !mOpened);
        } else {
            setOpened(!mOpened);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mOpened ? 0xff4CD864 : (mCanSwitch ? 0xffE3E3E3 : 0xffF2F2F2));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOpened ? w - r : r, r, r * 0.85f, mPaint);
    }
}
