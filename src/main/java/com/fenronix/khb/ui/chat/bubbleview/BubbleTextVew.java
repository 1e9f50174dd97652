package com.fenronix.khb.ui.chat.bubbleview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text of one chat message; its bubble is the background the layout gives it.
 */
public class BubbleTextVew extends AppCompatTextView {
    public BubbleTextVew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
