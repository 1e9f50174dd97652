/*
 * A RecyclerView decoration that spaces the items of a LinearLayoutManager list. Each item gets
 * leftRight on both sides and topBottom before it along the scroll direction. The last item also
 * gets spacing after it, widened by laseBottom, and the first item's leading gap is widened by
 * firstTop. Orientation is read on every call, so the same instance works for vertical and
 * horizontal lists.
 */
package com.ralnoren.dkl.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/****
 *  LinearLayoutManager
 * 列表间距修饰类
 *
 */
public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {

    //列表的间距
    private int topBottom;
    /**
     * firstTop and laseBottom stay 0 with the two-argument constructor, which turns off the extra
     * first and last gaps.
     */
    private int leftRight;
    //第一个item的距离
    private int firstTop;
    //最后一个item的距离
    private int laseBottom;

    public ListSpacingItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    public ListSpacingItemDecoration(int leftRight, int topBottom, int firstTop, int laseBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.firstTop = firstTop;
        this.laseBottom = laseBottom;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }


    /**
     * The cast requires the RecyclerView to use a LinearLayoutManager or a subclass of it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //竖向结构
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = mLayoutManager.getOrientation();
        // 1 is LinearLayoutManager.VERTICAL.
        if (orientation == 1) {
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
            // Only the last item gets a bottom gap, so the gaps between items are not doubled. For
            // example, topBottom 10 and laseBottom 20 give the last item a bottom of 30.
            if (parent.getChildAdapterPosition(view) == mLayoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;

                if (laseBottom != 0) {
                    outRect.bottom = topBottom + laseBottom;
                }
            }

            if (parent.getChildAdapterPosition(view) == 0 && firstTop != 0) {
                // For example, topBottom 10 and firstTop 20 give the first item a top of 30.
                outRect.top = topBottom + firstTop;
            }

        } else {//横向结构

            // In the horizontal case the same rules apply along the x axis: left leads each item,
            // the last item gets a right gap, and firstTop and laseBottom widen the left and right
            // gaps.
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
            if (parent.getChildAdapterPosition(view) == mLayoutManager.getItemCount() - 1) {
                outRect.right = leftRight;

                if (laseBottom != 0) {
                    outRect.right = leftRight + laseBottom;
                }
            }

            if (parent.getChildAdapterPosition(view) == 0 && firstTop != 0) {
                outRect.left = leftRight + firstTop;
            }

        }

    }
}
