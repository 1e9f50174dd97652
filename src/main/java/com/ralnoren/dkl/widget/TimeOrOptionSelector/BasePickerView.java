/*
 * Base of the option and time pickers. The constructor builds a Dialog from the builder's layout,
 * applies the optional texts, sizes and colours, and wires submit and cancel unless a
 * CustomListener takes over. Subclasses add NumberPicker columns into widget_picker_columns
 * through addColumn and implement returnData to report the selection. show and dismiss forward to
 * the dialog. The Builder takes its own concrete type as a parameter, so the shared setters return
 * the subclass builder and calls can be chained.
 */
package com.ralnoren.dkl.widget.TimeOrOptionSelector;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.listener.CustomListener;

/**
 * A picker in a dialog: a top bar (btnCancel, tvTitle, btnSubmit) over wheel columns. Submit
 * reports the selection (returnData) and closes; cancel closes. With a CustomListener the caller
 * wires the bar of its own layout. Not a dialog (isDialog false): it sits at the screen's bottom.
 */
public abstract class BasePickerView {

    private final Dialog mDialog;
    private final LinearLayout mColumns;
    /**
     * The builder is kept so that addColumn can still read the context and the content size after
     * construction.
     */
    private final Builder<?> mParams;

    protected BasePickerView(Builder<?> b) {
        mParams = b;
        mDialog = new Dialog(b.context, R.style.normal_dialog);
        // The layout is inflated without a parent; the window is sized by setLayout below.
        View root = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
        mDialog.setContentView(root);
        mColumns = root.findViewById(R.id.widget_picker_columns);
        TextView title = root.findViewById(R.id.tvTitle);
        TextView submit = root.findViewById(R.id.btnSubmit);
        TextView cancel = root.findViewById(R.id.btnCancel);
        // Each setting is applied only when it was given: a null string or colour, or a size of 0
        // (the int default), leaves the layout's own value.
        if (b.titleText != null) title.setText(b.titleText);
        if (b.submitText != null) submit.setText(b.submitText);
        if (b.cancelText != null) cancel.setText(b.cancelText);
        if (b.titleSize > 0) title.setTextSize(b.titleSize);
        if (b.subCalSize > 0) {
            submit.setTextSize(b.subCalSize);
            cancel.setTextSize(b.subCalSize);
        }
        if (b.titleColor != null) title.setTextColor(b.titleColor);
        if (b.submitColor != null) submit.setTextColor(b.submitColor);
        if (b.cancelColor != null) cancel.setTextColor(b.cancelColor);
        // Colours the title's direct parent, not the title itself.
        if (b.titleBgColor != null) ((View) title.getParent()).setBackgroundColor(b.titleBgColor);
        if (b.bgColor != null) root.setBackgroundColor(b.bgColor);
        // With a CustomListener, no click handlers are set here, so the caller's code must call
        // returnData and dismiss itself if the selection is to be reported.
        if (b.customListener != null) {
            b.customListener.customLayout(root);
        } else {
            submit.setOnClickListener(v -> {
                // returnData runs before dismiss, so the subclass reads the wheel values while the
                // dialog is still showing.
                returnData();
                dismiss();
            });
            cancel.setOnClickListener(v -> dismiss());
        }
        // Closing on an outside touch is on unless the builder turned it off.
        mDialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window window = mDialog.getWindow();
        if (b.isDialog) {
            // Dialog mode uses a fixed width of 300 dp (600 px at density 2.0) and a height that
            // wraps the content.
            window.setLayout((int) (300 * b.context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Otherwise the picker spans the full width and sits against the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a wheel column, with sideLabel (if any) shown beside it. */
    protected NumberPicker addColumn(String sideLabel) {
        NumberPicker picker = new NumberPicker(mParams.context);
        // Blocks focus on the picker's inner text field, so values are chosen by scrolling rather
        // than typed in.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29, so on older releases the content size
        // is ignored. The size is in sp: 16 sp with a scaled density of 2.0 gives 32 px.
        if (mParams.contentSize > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mParams.contentSize,
                    mParams.context.getResources().getDisplayMetrics()));
        }
        // A width of 0 and a weight of 1 make every picker share the row equally, while labels
        // take only the width they need.
        mColumns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (sideLabel != null) {
            TextView label = new TextView(mParams.context);
            label.setText(sideLabel);
            mColumns.addView(label);
        }
        return picker;
    }

    /**
     * Removes pickers and labels alike, so that a subclass can rebuild its columns from nothing.
     */
    protected void clearColumns() {
        mColumns.removeAllViews();
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Settings shared by both pickers; B is the concrete builder, returned by each setter. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        /**
         * The fields are package-private, so the subclass builders in this package set them
         * directly.
         */
        final Context context;
        int layoutRes = R.layout.widget_layout_pickerview_text_size_options;
        CustomListener customListener;
        String titleText, submitText, cancelText;
        /**
         * The text sizes are passed to TextView.setTextSize(float), which reads them as sp.
         */
        int contentSize, titleSize, subCalSize;
        /**
         * Boxed Integer, so null can mean unset apart from every real colour value, 0 included.
         */
        Integer titleColor, submitColor, cancelColor, titleBgColor, bgColor;
        boolean outSideCancelable = true;
        boolean isDialog;
        /**
         * Read only by TimePickerView, where it decides whether the wheels wrap.
         */
        boolean cyclic;

        protected Builder(Context context) {
            this.context = context;
        }

        public B setTitleText(String titleText) {
            this.titleText = titleText;
            return (B) this;
        }

        public B setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return (B) this;
        }

        /** Text size of the submit and cancel buttons. */
        public B setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return (B) this;
        }

        public B isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return (B) this;
        }
    }
}
