/*
 * A frame around one search field. Its hint comes from android:hint, or from the search_ string
 * resource when the attribute is missing. Callers reach the field through getEtSearch.
 */
package com.ralnoren.dkl.widget.SearchView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ralnoren.dkl.R;

/**
 * Search box of the find pages: one text field (android:hint, "search" by default).
 */
public class FindSearchView extends FrameLayout {

    private final EditText mEtSearch;

    public FindSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_find_search_view, this, true);
        mEtSearch = findViewById(R.id.widget_search_edit);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WidgetHint);
        // The hint is copied to a local before recycle, because the TypedArray cannot be read
        // afterwards.
        CharSequence hint = a.getText(R.styleable.WidgetHint_android_hint);
        a.recycle();
        // A null hint means the attribute was not given, so the default string is used.
        mEtSearch.setHint(hint != null ? hint : context.getString(R.string.search_));
    }

    public EditText getEtSearch() {
        return mEtSearch;
    }
}
