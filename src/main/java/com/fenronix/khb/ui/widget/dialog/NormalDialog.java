package com.fenronix.khb.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.base.BaseDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnBtnClickL;

/**
 * 提示对话框: a title, a message and two buttons (cancel, confirm). Style 1 centres the title and
 * the message; other styles align them left.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {
    private String mTitle = "";
    private String mContent = "";
    private int mStyle;
    private float mTitleTextSize = 18;
    private int mTitleTextColor = Color.BLACK;
    private int[] mBtnTextColors = {0xff8a8a8a, 0xff44A2FF};
    private OnBtnClickL[] mBtnListeners = new OnBtnClickL[0];
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView[] mBtns;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        mTitleTextSize = sp;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    /** Colours of the left (cancel) and right (confirm) button texts. */
    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < mBtnTextColors.length; i++) mBtnTextColors[i] = colors[i];
        return this;
    }

    /** Listeners of the left and right buttons; a button without one only closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mBtnListeners = listeners;
    }

    @Override
    public View onCreateView() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitleTv = new TextView(context);
        mTitleTv.setPadding(pad, pad, pad, pad / 2);
        root.addView(mTitleTv);
        mContentTv = new TextView(context);
        mContentTv.setPadding(pad, pad / 2, pad, pad);
        root.addView(mContentTv);
        LinearLayout btns = new LinearLayout(context);
        String[] texts = {context.getString(R.string.cancel), context.getString(R.string.certain_)};
        mBtns = new TextView[texts.length];
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView b = new TextView(context);
            b.setGravity(Gravity.CENTER);
            b.setPadding(pad, pad, pad, pad);
            b.setText(texts[i]);
            b.setOnClickListener(v -> {
                if (index < mBtnListeners.length && mBtnListeners[index] != null) {
                    mBtnListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            btns.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mBtns[i] = b;
        }
        root.addView(btns);
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        int gravity = mStyle == 1 ? Gravity.CENTER : Gravity.START;
        mTitleTv.setText(mTitle);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTitleTv.setTextColor(mTitleTextColor);
        mTitleTv.setGravity(gravity);
        mContentTv.setText(mContent);
        mContentTv.setGravity(gravity);
        for (int i = 0; i < mBtns.length; i++) mBtns[i].setTextColor(mBtnTextColors[i]);
    }
}
