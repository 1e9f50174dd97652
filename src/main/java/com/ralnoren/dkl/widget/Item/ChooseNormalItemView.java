/*
 * A horizontal settings row made of a name and an on/off switch, set up from android:text and
 * android:checked. Callers change the name with setmTvName, and they read the switch or listen to
 * it through getmTbtn.
 */
package com.ralnoren.dkl.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.dkl.R;

/**
 * Settings row with a name (android:text) and an on/off switch (android:checked).
 */
public class ChooseNormalItemView extends LinearLayout {

    private final TextView mTvName;
    private final CompoundButton mTbtn;

    public ChooseNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 50 dp is converted to pixels, so at density 2.0 the minimum height is 100 px; the cast
        // drops any fraction.
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        // The padding is horizontal only, so the height comes from the minimum height or the
        // content.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        setPadding(padding, 0, padding, 0);
        // White is applied only when the XML gives no background.
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }
        LayoutInflater.from(context).inflate(R.layout.widget_choose_normal_item_view, this, true);
        mTvName = findViewById(R.id.widget_cniv_name);
        mTbtn = findViewById(R.id.widget_cniv_switch);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseNormalItemView);
        mTvName.setText(a.getText(R.styleable.ChooseNormalItemView_android_text));
        // When android:checked is absent, the switch starts off.
        mTbtn.setChecked(a.getBoolean(R.styleable.ChooseNormalItemView_android_checked, false));
        a.recycle();
    }

    public void setmTvName(String name) {
        mTvName.setText(name);
    }

    public CompoundButton getmTbtn() {
        return mTbtn;
    }
}
