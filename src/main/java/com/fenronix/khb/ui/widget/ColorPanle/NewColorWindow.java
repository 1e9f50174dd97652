package com.fenronix.khb.ui.widget.ColorPanle;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * 画笔颜色选择(横排), for the tool strip: the colours and widths in rows.
 */
public class NewColorWindow extends ColorWindow {
    public NewColorWindow(Activity activity) {
        super(activity, LinearLayout.HORIZONTAL);
    }
}
