/*
 * Drags the two children together with ViewDragHelper: whichever child is grabbed is clamped
 * between its open and closed positions, and the other follows by the same offset. On release the
 * dragged child settles to one end and computeScroll drives the animation. When dragging goes
 * idle, the open state is read from the content's position and reported.
 */
package com.ralnoren.dkl.ui.chat.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row: its first child (the content) is dragged left to reveal its second child (the menu,
 * e.g. a delete button), laid out to the right of the content. It settles open or closed and tells
 * the OnOpenListener each time that changes.
 */
public class SwipeLayout extends FrameLayout {
    public interface OnOpenListener {
        void isOpen(boolean isOpen, SwipeLayout layout);
    }

    private final ViewDragHelper mDragHelper;
    private OnOpenListener mListener;
    private boolean mOpen;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Either child can be grabbed, so dragging the menu also moves the row.
                return true;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // Stops the enclosing list from taking over the gesture once a drag begins.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A range above zero lets the helper intercept horizontal drags that start on
                // clickable children.
                return menu().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int closed = closedLeft(child);
                // With content width 1080 and menu width 200, content left stays within -200..0
                // and menu left within 880..1080.
                return Math.max(closed - menu().getWidth(), Math.min(closed, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                (changedView == content() ? menu() : content()).offsetLeftAndRight(dx);
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward one closes; with no velocity and a
                // menu width of 200, the row opens when content left is below -100.
                boolean open = xvel < 0 || (xvel == 0 && content().getLeft() < -menu().getWidth() / 2);
                mDragHelper.settleCapturedViewAt(closedLeft(releasedChild) - (open ? menu().getWidth() : 0), 0);
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    // Open is read from the content's final left, so a settle back to 0 reports
                    // closed.
                    setOpen(content().getLeft() != 0);
                }
            }
        });
    }

    public void setOnOpenListener(OnOpenListener listener) {
        mListener = listener;
    }

    /** Slides the row closed. */
    public void closeLayout() {
        // Returns false when the content is already at 0, so no frame is scheduled.
        if (mDragHelper.smoothSlideViewTo(content(), 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Closes the row at once, without sliding. */
    public void closeLayoutQuick() {
        mDragHelper.abort();
        content().offsetLeftAndRight(-content().getLeft());
        // The menu goes back to the content's right edge, its closed spot.
        menu().offsetLeftAndRight(content().getWidth() - menu().getLeft());
        setOpen(false);
    }

    private View content() {
        return getChildAt(0);
    }

    private View menu() {
        return getChildAt(1);
    }

    private int closedLeft(View child) {
        return child == content() ? 0 : content().getWidth();
    }

    private void setOpen(boolean open) {
        // The listener runs only when the state changes.
        if (open != mOpen) {
            mOpen = open;
            if (mListener != null) {
                mListener.isOpen(open, this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses mOpen so a relayout keeps an open row open instead of snapping it closed.
        int left = mOpen ? -menu().getMeasuredWidth() : 0;
        int width = content().getMeasuredWidth();
        content().layout(left, 0, left + width, content().getMeasuredHeight());
        menu().layout(left + width, 0, left + width + menu().getMeasuredWidth(), menu().getMeasuredHeight());
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Claiming every event keeps the rest of the gesture coming to the helper.
        return true;
    }
}
