/*
 * A dialog with a title, a text field and two buttons. Cancel dismisses it. Confirm passes the
 * field's current text to the listener but does not dismiss, so the listener decides whether to
 * close, for example after checking the number.
 */
package com.ralnoren.dkl.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.dkl.R;

/**
 * Dialog asking for a phone number: confirm hands the typed text to the OnclickListener (which
 * decides when to close), cancel closes it.
 */
public class InputPhoneDialog extends Dialog {

    private final TextView mTitle;
    private OnclickListener mListener;

    public InputPhoneDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.widget_input_phone_dialog);
        mTitle = findViewById(R.id.widget_ipd_title);
        // The field is captured by the confirm lambda rather than kept as a member, and its text
        // is read only when confirm is clicked.
        final EditText edit = findViewById(R.id.widget_ipd_edit);
        findViewById(R.id.widget_ipd_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.widget_ipd_confirm).setOnClickListener(v -> {
            // Without a listener, confirm does nothing and the dialog stays open.
            if (mListener != null) {
                mListener.onclick(edit.getText().toString());
            }
        });
    }

    public InputPhoneDialog setHeader(String header) {
        mTitle.setText(header);
        return this;
    }

    public InputPhoneDialog setOnclickListener(OnclickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnclickListener {
        void onclick(String inputPhone);
    }
}
