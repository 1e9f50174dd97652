/*
 * Maps the flat positions of a RecyclerView onto groups. getItemCount sums each group's header,
 * children and footer, and locate walks the groups again for each position to find its item kind,
 * group and child. getItemViewType and onBindViewHolder both go through locate. Positions are
 * recomputed from the subclass's counts on every call, so a data change should be followed by
 * changeDataSet before the list reads it.
 */
package com.fenronix.khb.ui.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;

/**
 * 分组列表适配器: the list is groups, each an optional header, its children and an optional footer.
 * Subclasses say how many groups and children there are and bind each kind of item.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * These values are also the first slot of locate's result, and onCreateViewHolder passes the
     * same value to the layout getters.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /** The data changed: rebuild the whole list. */
    public void changeDataSet() {
        notifyDataSetChanged();
    }

    /**
     * The number of list items a group takes; e.g. a header, 3 children and no footer make 4.
     */
    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += groupSize(g);
        return count;
    }

    /** {type, group, child} of a list position. */
    private int[] locate(int position) {
        // Subtracts each group's size until the position falls inside one. E.g. with group sizes 4
        // and 2, where group 1 has a header and one child: position 5 becomes 1 in group 1, passes
        // the header to become 0, and so is child 0.
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < size) {
                if (hasHeader(g)) {
                    if (position == 0) return new int[]{TYPE_HEADER, g, -1};
                    position--;
                }
                // With the header skipped, a position past the children can only be the footer,
                // since it was already below the group size.
                if (position < getChildrenCount(g)) return new int[]{TYPE_CHILD, g, position};
                return new int[]{TYPE_FOOTER, g, -1};
            }
            position -= size;
        }
        // Reached only for a position at or past getItemCount; the message shows what is left
        // after all groups were subtracted, not the position asked for.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, at[1]);
            // The lambda captures this bind's at array, so a click reports the group and child the
            // item had when it was last bound.
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) mOnHeaderClickListener.onHeaderClick(this, holder, at[1]);
            });
        } else if (at[0] == TYPE_CHILD) {
            onBindChildViewHolder(holder, at[1], at[2]);
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) mOnChildClickListener.onChildClick(this, holder, at[1], at[2]);
            });
        } else {
            onBindFooterViewHolder(holder, at[1]);
        }
    }
}
