/*
 * Shows the category labels and highlights one selected index. A tap stores its position in
 * selected and tells the listener. The bind step colours the selected row mainColor on white and
 * the others largeTextColor on backgroundColorNormal. selected starts at 0, so the first category
 * is highlighted before any tap.
 */
package com.ralnoren.dkl.adapter.find.classification;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.dkl.R;

import java.util.List;

/**
 * Left list of the categories page: one label per category; the last one clicked is shown
 * selected.
 */
public class LeftClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> dateList;
    /**
     * Defaults to 0, the first category.
     */
    private int selected;
    private OnItemContentClickListener onItemClickListener;

    public LeftClassificationAdapter(Context context, List<String> dateList) {
        this.context = context;
        this.dateList = dateList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_find_classification, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Storing the selection does not notify, so the old and new rows change colour only
            // when the caller refreshes the list or those rows are bound again.
            selected = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, dateList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row's root view is cast to TextView, so the item_find_classification layout's root
        // must be a TextView.
        TextView textView = (TextView) holder.itemView;
        boolean isSelected = position == selected;
        textView.setText(dateList.get(position));
        textView.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.mainColor : R.color.largeTextColor));
        textView.setBackgroundColor(ContextCompat.getColor(context, isSelected ? R.color.white : R.color.backgroundColorNormal));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the methods that index into it are never called for
        // it.
        return dateList == null ? 0 : dateList.size();
    }

    public void setOnItemClickListener(OnItemContentClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemContentClickListener {
        void onItemClick(int position, String typeDTO);
    }
}
