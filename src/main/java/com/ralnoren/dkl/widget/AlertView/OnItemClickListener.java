package com.ralnoren.dkl.widget.AlertView;

/**
 * Button click of an AlertView: o is the AlertView, position -1 the cancel button, 0..n the
 * destructive buttons in the order given.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
