package com.ralnoren.dkl.widget.TimeOrOptionSelector.listener;

import android.view.View;

/**
 * Gets a picker's custom layout once inflated, to wire its own buttons and title.
 */
public interface CustomListener {
    void customLayout(View v);
}
