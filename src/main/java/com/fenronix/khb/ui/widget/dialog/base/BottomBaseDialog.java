/*
 * Base for dialogs anchored to the bottom of the screen; everything else is inherited from
 * BaseDialog.
 */
package com.fenronix.khb.ui.widget.dialog.base;

import android.content.Context;
import android.view.Gravity;

/**
 * 底部弹出的对话框
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context, Gravity.BOTTOM);
    }
}
