package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 菜单按钮: an icon above a label.
 */
public class TabBottom extends LinearLayout {
    private final ImageView mImage;
    private final TextView mText;

    public TabBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mImage = new ImageView(context);
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageRes(int resId) {
        mImage.setImageResource(resId);
    }

    public void setText(String text) {
        mText.setText(text);
    }


    /** Space between icon and label, in dp. */
    public void setMarginMid(int dp) {
        ((LayoutParams) mText.getLayoutParams()).topMargin = px(dp);
        mText.requestLayout();
    }

    /** Space above the icon, in dp. */
    public void setMarginTop(int dp) {
        ((LayoutParams) mImage.getLayoutParams()).topMargin = px(dp);
        mImage.requestLayout();
    }

    private int px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
