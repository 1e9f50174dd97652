package com.fenronix.khb.ui.widget.arcmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronix.khb.R;

/**
 * 工具菜单: a button that folds out its items; picking an item runs its listener and folds them
 * back.
 */
public class ArcMenu extends LinearLayout {
    private boolean mOpen;

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ImageView toggle = new ImageView(context);
        toggle.setImageResource(R.mipmap.ic_pencil);
        toggle.setOnClickListener(v -> setOpen(!mOpen));
        addView(toggle);
    }

    public void addItem(View item, int drawableRes, final OnClickListener listener) {
        item.setVisibility(mOpen ? VISIBLE : GONE);
        item.setOnClickListener(v -> {
            setOpen(false);
            listener.onClick(v);
        });
        addView(item);
    }

    private void setOpen(boolean open) {
        mOpen = open;
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(open ? VISIBLE : GONE);
    }
}
