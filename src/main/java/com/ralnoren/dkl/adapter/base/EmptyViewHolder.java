package com.ralnoren.dkl.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a row that shows nothing but its view.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
