package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The chat's message input box.
 */
public class MaterialEdit extends AppCompatEditText {
    public MaterialEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
