/*
 * A title bar inflated from its own layout, with a title in the middle and a clickable text action
 * on each side. The setters change texts and drawables and return the view, so calls can be
 * chained. Both side actions send clicks to one listener field, which is read at click time, so
 * the listener can be set or replaced at any point. The main colour is applied as background only
 * when the XML gives none.
 */
package com.ralnoren.dkl.widget.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnoren.dkl.R;

/**
 * Title bar: a left action (text, optional back arrow), the title, and a right action (text,
 * optional share icon). Clicks go to the OnBtnClickListener; without one they do nothing.
 */
public class HeaderView extends RelativeLayout {

    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private OnBtnClickListener mListener;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_header_view, this, true);
        // Only when the XML sets no background, so a background given in the layout attributes
        // wins over the default colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.mainColor);
        }
        mLeft = findViewById(R.id.widget_header_left);
        mTitle = findViewById(R.id.widget_header_title);
        mRight = findViewById(R.id.widget_header_right);
        // The listener is looked up on each click, so one set after construction still gets the
        // event; while it is null the click is ignored.
        mLeft.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick();
            }
        });
        mRight.setOnClickListener(v -> {
            // The right action also checks that it is enabled, matching the dimmed state that
            // setRightBtnEnable gives it.
            if (mListener != null && v.isEnabled()) {
                mListener.onRightClick();
            }
        });
    }

    public HeaderView setHeader(String header) {
        mTitle.setText(header);
        return this;
    }

    public HeaderView setLeftText(String text) {
        mLeft.setText(text);
        return this;
    }

    public HeaderView setRightText(String text) {
        mRight.setText(text);
        // Giving the right action text makes it visible, even if setRightBtnVisible(false) hid it
        // earlier.
        mRight.setVisibility(VISIBLE);
        return this;
    }

    /** Shows or hides the back arrow before the left text. */
    public HeaderView setLeftImage(boolean show) {
        // A drawable id of 0 clears the left drawable; with intrinsic bounds the arrow is drawn at
        // its own size.
        mLeft.setCompoundDrawablesWithIntrinsicBounds(show ? R.drawable.widget_ic_back : 0, 0, 0, 0);
        return this;
    }

    /** Shows or hides the share icon after the right text. */
    public HeaderView setRightImage(boolean show) {
        mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? R.drawable.icon_share_1 : 0, 0);
        // The right action becomes visible even when show is false, so the text alone stays on
        // screen.
        mRight.setVisibility(VISIBLE);
        return this;
    }

    public HeaderView setOnBtnClickListener(OnBtnClickListener listener) {
        mListener = listener;
        return this;
    }

    public void setRightBtnEnable(boolean enable) {
        mRight.setEnabled(enable);
        // A disabled right action is drawn at half opacity.
        mRight.setAlpha(enable ? 1f : 0.5f);
    }

    public void setRightBtnVisible(boolean visible) {
        mRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRightAction() {
        return mRight;
    }

    public interface OnBtnClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
