/*
 * A vertical, centred icon-over-label view whose image and text are read once from the android:src
 * and android:text XML attributes.
 */
package com.ralnoren.dkl.widget.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.dkl.R;

/**
 * An icon above its label (android:src, android:text); the whole view takes the click.
 */
public class ImageTextView extends LinearLayout {

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.widget_image_text_view, this, true);
        // When an attribute is absent, the TypedArray returns null, which leaves the image or the
        // label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        ((ImageView) findViewById(R.id.widget_itv_image)).setImageDrawable(a.getDrawable(R.styleable.ImageTextView_android_src));
        ((TextView) findViewById(R.id.widget_itv_text)).setText(a.getText(R.styleable.ImageTextView_android_text));
        // The TypedArray is returned to the pool here and must not be read after this line.
        a.recycle();
    }
}
