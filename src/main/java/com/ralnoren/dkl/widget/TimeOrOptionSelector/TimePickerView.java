/*
 * A date and time picker with one column for each of the six fields enabled by setType. The chosen
 * moment lives in a private Calendar. Each wheel change goes through set, which keeps the day
 * valid, and then through refresh, which clamps the time into the range and rebuilds the bounds of
 * every column from the new value. Submitting reports that Calendar's Date.
 */
package com.ralnoren.dkl.widget.TimeOrOptionSelector;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker: one column per field shown (year, month, day, hour, minute, second), kept
 * within the range; reports the chosen moment.
 */
public class TimePickerView extends BasePickerView {

    /**
     * The order runs from the largest unit to the smallest and matches the type, label and
     * mPickers arrays; refresh relies on this order to narrow each field by the fields above it.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder mB;
    private final Calendar mCal;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    private TimePickerView(Builder b) {
        super(b);
        mB = b;
        // A copy, so that wheel changes never alter the caller's Calendar; with no date given, the
        // current time is used.
        mCal = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            // A label goes to addColumn only in centre mode; otherwise refresh appends it to each
            // value.
            NumberPicker picker = addColumn(b.centerLabel && b.label[i] != null ? b.label[i] : null);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                set(field, newVal);
                refresh();
            });
            mPickers[i] = picker;
        }
        // The first refresh gives every column its bounds and value.
        refresh();
    }

    /** Sets one field, keeping the day within the new month. */
    private void set(int field, int value) {
        // The day is saved and set to 1 before the field changes, so a change of month or year
        // cannot roll over. For example, Jan 31 moved to February becomes Feb 1, and then the day
        // is set to min(31, 28) = 28 in a non-leap year.
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        mCal.set(field, value);
        // When the day itself is the changed field, the new value is used directly.
        mCal.set(Calendar.DAY_OF_MONTH, field == Calendar.DAY_OF_MONTH ? value
                : Math.min(day, mCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Clamps the time into the range and gives each column the bounds the higher fields allow. */
    private void refresh() {
        Calendar start = mB.startDate, end = mB.endDate;
        // Clamping comes first, so the bounds below are worked out from a value that is inside the
        // range.
        if (start != null && mCal.before(start)) mCal.setTimeInMillis(start.getTimeInMillis());
        if (end != null && mCal.after(end)) mCal.setTimeInMillis(end.getTimeInMillis());
        // atStart stays true only while every larger field equals the start's; only then does the
        // start limit this field. Start 2020-03-15: in March 2020 the day's minimum is 15, in
        // April it is 1.
        boolean atStart = start != null, atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int value = mCal.get(f);
            // Without a range, the year runs from 1900 to 2100 and the other fields use the actual
            // minimum and maximum of the current time, so the days follow the month's length.
            int lo = atStart ? start.get(f) : f == Calendar.YEAR ? 1900 : mCal.getActualMinimum(f);
            int hi = atEnd ? end.get(f) : f == Calendar.YEAR ? 2100 : mCal.getActualMaximum(f);
            // The chain is updated after this field's bounds are used, and for hidden fields too.
            atStart = atStart && value == lo;
            atEnd = atEnd && value == hi;
            NumberPicker picker = mPickers[i];
            if (picker != null) {
                // A label is added to each value only when labels are not centred and one is set.
                String suffix = mB.centerLabel || mB.label[i] == null ? "" : mB.label[i];
                String[] shown = new String[hi - lo + 1];
                for (int k = 0; k < shown.length; k++) {
                    // Calendar months are 0-based, so the month shown is one more: January has
                    // value 0 and shows 1.
                    shown[k] = (f == Calendar.MONTH ? lo + k + 1 : lo + k) + suffix;
                }
                // The displayed values are dropped before the bounds change and set again after
                // them, so the old array never has to fit the new range.
                picker.setDisplayedValues(null);
                // Lowering the min to 0 first lets any new max be set, whatever the old bounds
                // were, before the real min is applied.
                picker.setMinValue(0);
                picker.setMaxValue(hi);
                picker.setMinValue(lo);
                picker.setDisplayedValues(shown);
                picker.setValue(value);
                picker.setWrapSelectorWheel(mB.cyclic);
            }
        }
    }

    @Override
    public void returnData() {
        if (mB.listener != null) {
            // The View argument is always null.
            mB.listener.onTimeSelect(mCal.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnTimeSelectListener listener;
        /**
         * By default all six fields get a column.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String[] label = new String[6];
        /**
         * By default each label is shown once, beside its column.
         */
        private boolean centerLabel = true;
        /**
         * date is copied at build time, while startDate and endDate are read on every refresh.
         */
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a column. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            label = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        /** true: each label once beside its column; false: after every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
