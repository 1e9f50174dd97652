package com.ralnoren.dkl.adapter.base;

/**
 * Row click of a list adapter: the row's position and its item.
 */
public interface BaseOnClickListener {
    void onClick(int position, Object item);
}
