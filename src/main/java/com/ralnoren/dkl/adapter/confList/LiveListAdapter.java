/*
 * Shows a list of lives by reusing ConfListAdapter.ItemHolder and the item_conf_list layout, so
 * live rows look like conference rows. Each row's live_status takes the place of the conference
 * status. The start button therefore shows for status 2 or 5, or for 1 when the live starts today.
 * Taps go to OnItemClickListener.
 */
package com.ralnoren.dkl.adapter.confList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.live.LiveBean;

import java.util.List;

/**
 * 直播列表adapter: one row per live, in the conference row's form.
 */
public class LiveListAdapter extends RecyclerView.Adapter<ConfListAdapter.ItemHolder> {
    private final Context mContext;
    private final List<LiveBean> liveBeans;
    private OnItemClickListener onItemClickListener;

    public LiveListAdapter(Context context, List<LiveBean> liveBeans) {
        this.mContext = context;
        this.liveBeans = liveBeans;
    }

    @NonNull
    @Override
    public ConfListAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConfListAdapter.ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conf_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConfListAdapter.ItemHolder holder, int position) {
        LiveBean item = liveBeans.get(position);
        // A null title always hides the day or status heading, because lives are not grouped.
        holder.bind(null, item.getName(), item.getStart_time(), item.getCid(), item.getLive_status());
        // The item and position are captured at bind time. The listener is called without a null
        // check, so it must be set before rows can be tapped.
        holder.confStart.setOnClickListener(v -> onItemClickListener.onStart(item, position));
        holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(item, position));
    }

    @Override
    public int getItemCount() {
        return liveBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(LiveBean item, int position);

        void onStart(LiveBean item, int position);
    }
}
