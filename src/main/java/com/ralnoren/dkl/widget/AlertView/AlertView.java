/*
 * Builder setters only record options; build hands the Builder to the private constructor, which
 * fills widget_alert_view in a Dialog and adds one TextView per destructive text. The Style
 * decides orientation, button sizes and window placement there, once. show displays the Dialog,
 * and each click goes through click.
 */
package com.ralnoren.dkl.widget.AlertView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.dkl.R;

/**
 * Dialog with a title, a message, a cancel button (position -1) and destructive buttons
 * (positions 0..n): centred with the buttons in a row (Alert), or at the bottom of the screen
 * with the buttons in a column and cancel apart below them (ActionSheet).
 * A click closes the dialog and reports the position.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog mDialog;

    /**
     * Reads the Builder once; b.context must be set, and the layout must hold the six ids looked
     * up below.
     */
    private AlertView(Builder b) {
        mDialog = new Dialog(b.context, R.style.normal_dialog);
        mDialog.setContentView(R.layout.widget_alert_view);
        LinearLayout root = mDialog.findViewById(R.id.widget_alert_root);
        LinearLayout row = mDialog.findViewById(R.id.widget_alert_row);
        LinearLayout items = mDialog.findViewById(R.id.widget_alert_items);
        TextView title = mDialog.findViewById(R.id.widget_alert_title);
        TextView msg = mDialog.findViewById(R.id.widget_alert_msg);
        TextView cancel = mDialog.findViewById(R.id.widget_alert_cancel);
        boolean sheet = b.style == Style.ActionSheet;
        float density = b.context.getResources().getDisplayMetrics().density;

        title.setText(b.title);
        title.setVisibility(b.title == null ? TextView.GONE : TextView.VISIBLE);
        msg.setText(b.message);
        // Any gravity other than exactly "left", including null from the one-argument setMessage,
        // centres the message.
        msg.setGravity("left".equals(b.gravity) ? Gravity.LEFT : Gravity.CENTER);
        msg.setVisibility(b.message == null ? TextView.GONE : TextView.VISIBLE);
        // With a title and no message, the bottom padding is set to the top padding so the title
        // gets even space above and below.
        if (b.title != null && b.message == null) {
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop(), title.getPaddingRight(), title.getPaddingTop());
        }

        cancel.setText(b.cancelText);
        cancel.setVisibility(b.cancelText == null ? TextView.GONE : TextView.VISIBLE);
        // The cancel button always reports position -1, whatever the number of destructive
        // buttons.
        cancel.setOnClickListener(v -> click(b.listener, -1));
        // In the sheet, cancel leaves the row and becomes root's last child, full width, 48dp tall
        // with an 8dp gap (96px and 16px at density 2).
        if (sheet) {
            items.setOrientation(LinearLayout.VERTICAL);
            row.removeView(cancel);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
            lp.topMargin = (int) (8 * density);
            root.addView(cancel, lp);
        }
        for (int i = 0; i < b.destructive.length; i++) {
            TextView button = new TextView(b.context);
            button.setText(b.destructive[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16);
            button.setTextColor(b.context.getResources().getColor(R.color.dialog_right_btn_color));
            button.setBackgroundResource(R.color.white);
            // A final copy of i, because the lambda cannot capture the changing loop variable;
            // each button reports its own index.
            final int position = i;
            button.setOnClickListener(v -> click(b.listener, position));
            // Sheet buttons are full-width 48dp rows; Alert buttons get width 0 and weight 1, so
            // they share the row width equally.
            LinearLayout.LayoutParams lp = sheet
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density))
                    : new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            // Every button has a 1px top margin; in a row, a 1px left margin separates it from its
            // neighbour, and the first button also gets one when a cancel button is shown.
            lp.topMargin = 1;
            if (!sheet && (i > 0 || b.cancelText != null)) {
                lp.leftMargin = 1;
            }
            items.addView(button, lp);
        }
        // In Alert style the items container's weight is the button count, at least 1: three
        // buttons give 3, none give 1.
        if (!sheet) {
            ((LinearLayout.LayoutParams) items.getLayoutParams()).weight = Math.max(1, b.destructive.length);
        }

        // Sheet windows sit at the bottom at full width; Alert windows are 300dp wide, 600px at
        // density 2, and as tall as their content.
        Window window = mDialog.getWindow();
        if (sheet) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout((int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Dismisses first, then reports; a null listener only closes the dialog.
     */
    private void click(OnItemClickListener listener, int position) {
        mDialog.dismiss();
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    /** Whether the back key and a touch outside close the dialog (without a callback). */
    public AlertView setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String message;
        private String gravity;
        private String cancelText;
        private String[] destructive = new String[0];
        private OnItemClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** gravity "left" aligns the message to the left; otherwise it is centred. */
        public Builder setMessage(String message, String gravity) {
            this.message = message;
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
