/*
 * A horizontal row that holds a text field and a delete button, with the hint taken from
 * android:hint. A watcher added in the constructor shows or hides the delete button after each
 * change of text. Clicking delete sets empty text, and that change fires the same watcher, which
 * hides the button again. Callers can add their own watchers through addTextChangedListener; these
 * run alongside the internal one.
 */
package com.ralnoren.dkl.widget.EditView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnoren.dkl.R;

/**
 * A text field (android:hint) with a delete icon that shows while it holds text and clears it.
 */
public class AutoDeleteEditText extends LinearLayout {

    private final EditText mEdit;

    public AutoDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_auto_delete_edit_text, this, true);
        mEdit = findViewById(R.id.widget_ade_edit);
        final View delete = findViewById(R.id.widget_ade_delete);
        // The WidgetHint styleable is also read by FindSearchView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WidgetHint);
        mEdit.setHint(a.getText(R.styleable.WidgetHint_android_hint));
        a.recycle();
        // Clearing goes through setText, so the watcher below sees the change and hides the
        // button.
        delete.setOnClickListener(v -> mEdit.setText(""));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility changes only when the text changes, so until the first edit the
                // button keeps whatever state the layout gives it.
                delete.setVisibility(s.length() == 0 ? GONE : VISIBLE);
            }
        });
    }

    public EditText getmEdit() {
        return mEdit;
    }

    /**
     * Only an AutoTextWatcher is accepted, so callers implement that interface rather than passing
     * a plain TextWatcher.
     */
    public void addTextChangedListener(AutoTextWatcher watcher) {
        mEdit.addTextChangedListener(watcher);
    }

    /**
     * A sub-interface that declares no methods of its own beyond TextWatcher.
     */
    public interface AutoTextWatcher extends TextWatcher {
    }
}
