package com.fenronix.khb.ui.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes: the window's visible height shrinks or grows by
 * more than 200 px between two layouts; the listener gets the change in px.
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        final int[] visibleHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int change = visibleHeight[0] - frame.height();
            if (visibleHeight[0] != 0 && change > 200) {
                listener.keyBoardShow(change);
            } else if (visibleHeight[0] != 0 && change < -200) {
                listener.keyBoardHide(-change);
            } else if (visibleHeight[0] != 0) {
                return;
            }
            visibleHeight[0] = frame.height();
        });
    }
}
