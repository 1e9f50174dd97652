/*
 * A picker over up to three lists. setNPicker rebuilds a column for each non-empty list and shows
 * each element as String.valueOf. returnData reports the selected index of each column. The
 * columns are independent, so moving one never changes another. setPicker or setNPicker must be
 * called before a submit, otherwise nothing is reported.
 */
package com.ralnoren.dkl.widget.TimeOrOptionSelector;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.ralnoren.dkl.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.List;

/**
 * Picker of up to three independent lists; reports the selected index of each (0 for a column
 * that is not there).
 */
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    /**
     * One slot per list position, null where that list is missing. An empty list leaves a gap:
     * lists (a, empty, c) fill slots 0 and 2.
     */
    private final NumberPicker[] mPickers = new NumberPicker[3];

    private OptionsPickerView(Builder b) {
        super(b);
        mListener = b.listener;
    }

    public void setPicker(List<?> options1) {
        setNPicker(options1, null, null);
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        // Old columns are removed first, so a second call replaces them rather than adding to
        // them.
        clearColumns();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            // Resets the slot, so a picker from an earlier call is never read again.
            mPickers[i] = null;
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] values = new String[lists[i].size()];
            for (int j = 0; j < values.length; j++) {
                // String.valueOf shows a null element as "null" and any other element through its
                // toString.
                values[j] = String.valueOf(lists[i].get(j));
            }
            NumberPicker picker = addColumn(null);
            picker.setMinValue(0);
            // Values run from 0 to size - 1, so the picker's value is the list index: three items
            // give the range 0 to 2.
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            picker.setWrapSelectorWheel(false);
            mPickers[i] = picker;
        }
    }

    /** Reports nothing while the first list is empty: there is no selection. */
    @Override
    public void returnData() {
        if (mPickers[0] == null || mListener == null) {
            return;
        }
        // A missing second or third column is reported as 0, the same as choosing its first item;
        // the View argument is always null.
        mListener.onOptionsSelect(mPickers[0].getValue(), mPickers[1] == null ? 0 : mPickers[1].getValue(),
                mPickers[2] == null ? 0 : mPickers[2].getValue(), null);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int size) {
            contentSize = size;
            return this;
        }

        /** A layout with btnCancel, tvTitle, btnSubmit and widget_picker_columns; listener wires it. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
