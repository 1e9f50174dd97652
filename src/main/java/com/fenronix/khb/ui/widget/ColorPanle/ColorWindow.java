package com.fenronix.khb.ui.widget.ColorPanle;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 画笔颜色选择: a column of colours and a column of pen widths; picking either reports the
 * current colour, width and the dot size that shows the width.
 */
public class ColorWindow extends PopupWindow {
    static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE};
    static final int[] WIDTHS = {3, 6, 10};
    static final int[] RADIUS_RATES = {20, 40, 60};
    private onItemClickListener mListener;
    private int mColor = Color.RED;
    private int mWidthIndex = 1;

    public interface onItemClickListener {
        void onItemClick(int color, int width, int radiusRate);
    }

    public ColorWindow(Activity activity) {
        this(activity, LinearLayout.VERTICAL);
    }

    ColorWindow(Activity activity, int orientation) {
        super(activity);
        int size = (int) (activity.getResources().getDisplayMetrics().density * 36);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        LinearLayout colors = new LinearLayout(activity);
        colors.setOrientation(orientation);
        for (final int c : COLORS) {
            ColorView v = new ColorView(activity);
            v.setColor(c);
            v.setInnerCircleRadiusRate(80);
            v.setOnClickListener(view -> {
                mColor = c;
                report();
            });
            colors.addView(v, size, size);
        }
        LinearLayout widths = new LinearLayout(activity);
        widths.setOrientation(orientation);
        for (int i = 0; i < WIDTHS.length; i++) {
            final int index = i;
            ColorView v = new ColorView(activity);
            v.setColor(Color.GRAY);
            v.setInnerCircleRadiusRate(RADIUS_RATES[i]);
            v.setOnClickListener(view -> {
                mWidthIndex = index;
                report();
            });
            widths.addView(v, size, size);
        }
        root.addView(colors);
        root.addView(widths);
        setContentView(root);
        setWidth(orientation == LinearLayout.VERTICAL ? size * 2 : size * COLORS.length);
        setHeight(orientation == LinearLayout.VERTICAL ? size * COLORS.length : size * 2);
        setBackgroundDrawable(new ColorDrawable(0xCC333333));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setmListener(onItemClickListener listener) {
        mListener = listener;
    }

    private void report() {
        if (mListener != null) mListener.onItemClick(mColor, WIDTHS[mWidthIndex], RADIUS_RATES[mWidthIndex]);
        dismiss();
    }
}
