/*
 * Callback, without arguments, for a click on a dialog button.
 */
package com.fenronix.khb.ui.widget.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
