/*
 * A RecyclerView adapter over a list the caller owns. onCreateViewHolder asks the subclass for a
 * holder and attaches a click listener that reports the holder's current position and item.
 * Binding passes straight to the subclass. Every row reports the same view type, and a null list
 * counts as empty.
 */
package com.ralnoren.dkl.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses make and bind the data rows; a click on a row made
 * here reports its position and item.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Not 0: subclasses use 0 for a header of their own. */
    private static final int ITEM_TYPE = 1;
    protected Context context;
    protected LayoutInflater layoutInflater;
    /**
     * Held by reference, so a change made to the list outside needs a notify call before the view
     * matches.
     */
    protected List<T> dateList;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(Context context, List<T> dateList) {
        this.context = context;
        this.dateList = dateList;
        layoutInflater = LayoutInflater.from(context);
    }

    protected abstract RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = onCommonCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            // Position is read at click time, not at bind time, so a row moved since binding still
            // reports correctly; NO_POSITION during removal is skipped.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onClick(position, dateList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onCommonBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind or click runs against a missing list.
        return dateList == null ? 0 : dateList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, Object item);
    }
}
