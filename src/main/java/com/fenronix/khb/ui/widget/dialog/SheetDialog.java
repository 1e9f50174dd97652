package com.fenronix.khb.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;

/**
 * 底部操作列表: an optional title, one row per item, and a cancel row. Item texts and colours can
 * be changed per position while the sheet is reused.
 */
public class SheetDialog extends BottomBaseDialog<SheetDialog> {
    private String[] mContents;
    private final SparseIntArray mItemColors = new SparseIntArray();
    private String mTitle = "";
    private boolean mTitleShow = true;
    private int mTitleTextColor = 0xff8F8F8F;
    private int mTitleBgColor = 0xffF2F2F2;
    private float mTitleHeight = 48;
    private int mDividerColor = 0xffD7D7D9;
    private int mLvBgColor = Color.WHITE;
    private int mItemPressColor = 0xffE5E5E5;
    private int mItemTextColor = 0xff44A2FF;
    private int mItemTextBottomColor = 0xff44A2FF;
    private float mItemHeight = 48;
    private float mItemTextSize = 17;
    private OnSheetItemClickL mListener;
    private TextView mTitleTv;
    private final BaseAdapter mAdapter = new ItemAdapter();

    public SheetDialog(Context context, String[] contents, View animateView) {
        super(context);
        mContents = contents;
    }

    public void setOnOperItemClickL(OnSheetItemClickL listener) {
        mListener = listener;
    }

    public void setContents(String[] contents) {
        mContents = contents;
        mAdapter.notifyDataSetChanged();
    }

    public void updateText(String text, int position) {
        if (position < mContents.length) {
            mContents[position] = text;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void upDateText(int color, int position) {
        mItemColors.put(position, color);
        mAdapter.notifyDataSetChanged();
    }

    public SheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = String.valueOf(title);
    }

    public SheetDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    public SheetDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    public SheetDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public SheetDialog titleHeight(float dp) {
        mTitleHeight = dp;
        return this;
    }

    public SheetDialog dividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public SheetDialog lvBgColor(int color) {
        mLvBgColor = color;
        return this;
    }

    public SheetDialog itemPressColor(int color) {
        mItemPressColor = color;
        return this;
    }

    public SheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    /** The cancel row's text colour. */
    public SheetDialog itemTextBottomColor(int color) {
        mItemTextBottomColor = color;
        return this;
    }

    public SheetDialog itemHeight(float dp) {
        mItemHeight = dp;
        return this;
    }

    public SheetDialog itemTextSize(float sp) {
        mItemTextSize = sp;
        return this;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleTv = new TextView(context);
        mTitleTv.setGravity(Gravity.CENTER);
        root.addView(mTitleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mTitleHeight)));
        ListView lv = new ListView(context);
        lv.setAdapter(mAdapter);
        lv.setDivider(new ColorDrawable(mDividerColor));
        lv.setDividerHeight(1);
        lv.setBackgroundColor(mLvBgColor);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) mListener.onItemClick(parent, view, position, id);
        });
        root.addView(lv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView cancel = row(context.getString(R.string.cancel), mItemTextBottomColor);
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mItemHeight));
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        mTitleTv.setText(mTitle);
        mTitleTv.setTextColor(mTitleTextColor);
        mTitleTv.setBackgroundColor(mTitleBgColor);
        mTitleTv.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(mItemHeight));
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemPressColor));
        bg.addState(new int[]{}, new ColorDrawable(mLvBgColor));
        tv.setBackground(bg);
        return tv;
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mContents == null ? 0 : mContents.length;
        }

        @Override
        public Object getItem(int position) {
            return mContents[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return row(mContents[position], mItemColors.get(position, mItemTextColor));
        }
    }
}
