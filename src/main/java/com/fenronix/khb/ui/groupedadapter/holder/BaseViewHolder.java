/*
 * Caches views by id for one list item, so repeated binds of a recycled holder call findViewById
 * once per id; the setters return the holder so calls can be chained.
 */
package com.fenronix.khb.ui.groupedadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 通用ViewHolder: finds the item's views by id (once) and sets them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = mViews.get(id);
        // An id not found in the item leaves null here, so it is looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked: asking for the wrong view type fails only where the result is
        // used, with a ClassCastException.
        return (T) view;
    }

    public BaseViewHolder setText(int id, String text) {
        TextView tv = get(id);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int resId) {
        get(id).setBackgroundResource(resId);
        return this;
    }

    /** resId 0 removes the background. */
    public BaseViewHolder setBackgroundDrable(int id, int resId) {
        get(id).setBackgroundResource(resId);
        return this;
    }
}
