package com.fenronix.khb.ui.widget.ColorPanle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画笔颜色指示: a ring in the pen colour around a filled dot whose size shows the pen width
 * (inner radius = radiusRate percent of the view). shape 3 draws the ring, other shapes the dot only.
 */
public class ColorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShape;
    private int mColor = Color.RED;
    private int mRadiusRate = 40;

    public ColorView(Context context) {
        super(context);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    public void changeColor(int color) {
        setColor(color);
    }

    public void setInnerCircleRadiusRate(int rate) {
        mRadiusRate = rate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setColor(mColor);
        if (mShape == 3) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r / 8);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.9f, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * mRadiusRate / 100f, mPaint);
    }
}
