/*
 * Lists the entries of LanguageSelectWindow.languageList, which hold string resource ids, with one
 * plain TextView per row. Each row resolves its id to text and compares that text with the
 * selected language string, so the selection matches by displayed name, not by id. A click passes
 * the whole id array and the row's current position to the listener.
 */
package com.fenronix.khb.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronix.khb.ui.widget.LanguageSelectWindow;

/**
 * 语言列表: the languages of LanguageSelectWindow, the selected one highlighted.
 */
public class LanguageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Stays empty until setSelectItem is called, so at first no row is highlighted.
     */
    private String mSelectItem = "";
    private OnLanguageItemClickListener mListener;

    public interface OnLanguageItemClickListener {
        void clickLanguageItem(int[] languageList, int index);
    }

    public LanguageSelectAdapter(Context context) {
        mContext = context;
    }

    public void setOnLanguageItemClickListener(OnLanguageItemClickListener listener) {
        mListener = listener;
    }

    public void setSelectItem(String language) {
        mSelectItem = language;
        // Every row is rebound, because the old highlight has to be cleared as well as the new one
        // set.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        tv.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        String language = mContext.getString(LanguageSelectWindow.languageList[position]);
        tv.setText(language);
        tv.setTextColor(language.equals(mSelectItem) ? 0xff44A2FF : Color.WHITE);
        tv.setOnClickListener(v -> {
            // getAdapterPosition is read when the click happens, not at bind time, so the index
            // stays right even if rows moved since binding. It can be NO_POSITION (-1) during a
            // layout change.
            if (mListener != null) mListener.clickLanguageItem(LanguageSelectWindow.languageList, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return LanguageSelectWindow.languageList.length;
    }
}
