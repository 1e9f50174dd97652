/*
 * onSizeChanged rebuilds the hue gradient for the current width, onDraw paints it with a white
 * vertical marker, and onTouchEvent maps the touch x to a hue, stores it in mColor, redraws and
 * notifies the listener.
 */
package com.ralnoren.dkl.widget.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of the hues from left to right; touching it picks the colour under the finger and
 * reports it to the OnColorChangedListener.
 */
public class ColorPickerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarker = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means not touched yet, so no marker is drawn.
     */
    private float mX = -1;
    private int mColor = Color.RED;
    private OnColorChangedListener mListener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarker.setStyle(Paint.Style.STROKE);
        mMarker.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mMarker.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mPaint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        if (mX >= 0) {
            canvas.drawLine(mX, 0, mX, getHeight(), mMarker);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the width is 0, which the hue division below cannot use, so the touch is
        // ignored.
        if (getWidth() == 0) {
            return false;
        }
        mX = Math.max(0, Math.min(getWidth(), event.getX()));
        // Hue is x as a share of the width: x 150 of width 600 gives 90; the right edge gives 360,
        // which % turns into 0, red like the gradient's end.
        mColor = Color.HSVToColor(new float[]{360f * mX / getWidth() % 360f, 1f, 1f});
        invalidate();
        if (mListener != null) {
            mListener.onColorChanged(mColor);
        }
        // Claiming the event keeps move events coming, so dragging updates the colour.
        return true;
    }

    public int getColor() {
        return mColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
