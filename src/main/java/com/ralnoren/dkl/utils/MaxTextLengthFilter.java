package com.ralnoren.dkl.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps input length; every size check and the toast use the stored value max.
 */
public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;
    private Context mContext;

    public MaxTextLengthFilter(Context context, int max) {
        mMaxLength = max;
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once dend - dstart chars are replaced: max 10, a 10-char field and no selection
        // give keep 0, so the input is dropped.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep < (end - start)) {
            ToastUtils.showLong(mContext, "长度不能超过" + mMaxLength + "位数");
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            // null keeps the source unchanged.
            return null;
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
