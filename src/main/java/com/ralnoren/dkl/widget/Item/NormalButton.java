/*
 * A frame around a Button whose text comes from android:text. The frame itself takes the clicks.
 * setEnable keeps the frame and the inner button enabled or disabled together, and dims the button
 * to half opacity when it is off.
 */
package com.ralnoren.dkl.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralnoren.dkl.R;

/**
 * A wide button (android:text). The view itself takes the click, and only while enabled.
 */
public class NormalButton extends FrameLayout {

    private final Button mButton;

    public NormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_normal_button, this, true);
        mButton = findViewById(R.id.widget_nb_button);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalButton);
        mButton.setText(a.getText(R.styleable.NormalButton_android_text));
        a.recycle();
        // Makes the frame clickable, so a click listener set on this view fires.
        setClickable(true);
    }

    public Button getmButton() {
        return mButton;
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
        mButton.setEnabled(enable);
        mButton.setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    public boolean performClick() {
        // While the view is disabled this returns false and, because of the short-circuit, super
        // never runs, so no click listener is called.
        return isEnabled() && super.performClick();
    }
}
