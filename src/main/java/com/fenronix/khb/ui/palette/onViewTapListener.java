package com.fenronix.khb.ui.palette;

import android.view.View;

/**
 * 页面被轻点
 */
public interface onViewTapListener {
    void tap(View v);
}
