/*
 * Shows the subtitle list it is given, with the given row layout, which must contain tv_item_src
 * and tv_item_trans. The adapter reads that list directly and keeps no copy, so the owner adds
 * lines and notifies the adapter. The source, translation and alignment switches each store a
 * value and rebind every row. Text size is read from the shared Holder.subtitleTextSize on each
 * bind.
 */
package com.fenronix.khb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.model.MultilingualSubtitle;

import java.util.ArrayList;

/**
 * 全屏字幕列表: each line's speaker, original and translation, either of which can be hidden, at
 * the subtitle text size and alignment.
 */
public class MultilingualSubtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final int mLayout;
    private final ArrayList<MultilingualSubtitle> mList;
    private boolean mShowSrc = true;
    private boolean mShowTrans = true;
    /**
     * Stays 0 until textAlign is called and is passed to setGravity as it is.
     */
    private int mGravity;

    public MultilingualSubtitleAdapter(Context context, int layout, ArrayList<MultilingualSubtitle> list) {
        mContext = context;
        mLayout = layout;
        mList = list;
    }

    public void switchSrc(boolean show) {
        mShowSrc = show;
        notifyDataSetChanged();
    }

    public void switchTrans(boolean show) {
        mShowTrans = show;
        notifyDataSetChanged();
    }

    public void textAlign(int gravity) {
        mGravity = gravity;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MultilingualSubtitle s = mList.get(position);
        // The source line gets the speaker's nickname in front: nickname A with text hi gives "A:
        // hi".
        bind((TextView) holder.itemView.findViewById(R.id.tv_item_src), s.getNickName() + ": " + s.getSrcText(), mShowSrc);
        bind((TextView) holder.itemView.findViewById(R.id.tv_item_trans), s.getTargetText(), mShowTrans);
    }

    private void bind(TextView tv, String text, boolean show) {
        tv.setText(text);
        tv.setGravity(mGravity);
        // The size is in pixels, so Holder.subtitleTextSize must already be a pixel value. A
        // change to it shows only when rows are rebound.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Holder.subtitleTextSize);
        // GONE, not INVISIBLE, so a hidden line takes up no space in the row.
        tv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
