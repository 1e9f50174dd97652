/*
 * Lists the user's groups beneath an extra join row at the top. getItemCount is the list size plus
 * one, and adapter position p above 0 maps to groupList index p - 1. The click listener is made
 * once per holder in onCreateViewHolder. It reads the holder's current adapter position at tap
 * time, so it stays correct after the holder is rebound to another row.
 */
package com.ralnoren.dkl.adapter.contact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.BaseOnClickListener;
import com.ralnoren.dkl.bean.group.GroupBean;

import java.util.List;

/**
 * The user's groups. Position 0 is a "join group" row (its item is null); position i shows group
 * i - 1 of the list.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ItemViewHolder> {
    private final Context context;
    private final List<GroupBean> groupList;
    private BaseOnClickListener onClickListener;

    public GroupListAdapter(Context context, List<GroupBean> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    public void setOnClickListener(BaseOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organizational_structure, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION comes up while the holder is being removed or laid out again; such taps
            // are ignored.
            if (onClickListener != null && position != RecyclerView.NO_POSITION) {
                // Example: position 3 passes groupList.get(2). Position 0 passes a null item, so
                // the listener must accept null for the join row.
                onClickListener.onClick(position, position == 0 ? null : groupList.get(position - 1));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Row 0 takes its text from the join_talk_group string, and every other row shows its
        // group's name.
        holder.name.setText(position == 0 ? context.getString(R.string.join_talk_group) : groupList.get(position - 1).getName());
    }

    @Override
    public int getItemCount() {
        // The extra one is the join row, so an empty group list still shows one row.
        return groupList.size() + 1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
        }
    }
}
