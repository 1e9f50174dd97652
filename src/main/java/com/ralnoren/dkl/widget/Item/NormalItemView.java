/*
 * A horizontal settings row whose name comes from android:text and whose right-hand value comes
 * from the custom widget_sub_name attribute. Only the value is kept as a field, since it is the
 * part that callers change later through setTvSubName or read through getTvSubName.
 */
package com.ralnoren.dkl.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.dkl.R;

/**
 * Settings row: a name (android:text), a value on the right (widget_sub_name) and an arrow.
 */
public class NormalItemView extends LinearLayout {

    private final TextView mTvSubName;

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum height of 50 dp, which is 100 px at density 2.0.
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_15);
        setPadding(padding, 0, padding, 0);
        // White is applied only when the XML sets no background.
        if (getBackground() == null) {
            setBackgroundResource(R.color.white);
        }
        LayoutInflater.from(context).inflate(R.layout.widget_normal_item_view, this, true);
        mTvSubName = findViewById(R.id.widget_niv_sub_name);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalItemView);
        ((TextView) findViewById(R.id.widget_niv_name)).setText(a.getText(R.styleable.NormalItemView_android_text));
        // When widget_sub_name is absent, getText returns null and the value shows empty.
        mTvSubName.setText(a.getText(R.styleable.NormalItemView_widget_sub_name));
        a.recycle();
    }

    public void setTvSubName(String subName) {
        mTvSubName.setText(subName);
    }

    public TextView getTvSubName() {
        return mTvSubName;
    }
}
