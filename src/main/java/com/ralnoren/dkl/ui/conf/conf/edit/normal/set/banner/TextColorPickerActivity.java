/*
 * Lets the user pick a colour and returns it as text. onCreate seeds mColor from the caller, wires
 * the header's cancel and save buttons and the picker's listener, then calls show(). Every colour
 * change rewrites mColor and calls show() again, so the preview always mirrors the value that save
 * would return.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.widget.ColorPicker.ColorPickerView;
import com.ralnoren.dkl.widget.Common.HeaderView;

/**
 * 颜色: picks a colour on the strip; "color" ("#aarrggbb") in and out.
 */
public class TextColorPickerActivity extends BaseActivity {
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * The colour as "#aarrggbb" text. This is the only state: the preview, and the result on save,
     * are both read from it.
     */
    private String mColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_color_picker);
        ButterKnife.bind(this);
        mColor = getIntent().getStringExtra("color");
        if (mColor == null) {
            // Opaque black (alpha ff, red, green and blue 00) is used when the caller sends no
            // colour.
            mColor = "#ff000000";
        }
        headerView.setLeftText(getString(R.string.cancel_))
                .setHeader(getString(R.string.conf_choose_color))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Cancel sets no result, so the caller gets RESULT_CANCELED and no "color"
                        // extra.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        setResult(RESULT_OK, new Intent().putExtra("color", mColor));
                        AppManager.getAppManager().finishActivity();
                    }
                });
        colorPickerView.setOnColorChangedListener(color -> {
            // %08x prints the int as eight hex digits with leading zeros, using the
            // two's-complement bits for negative values. For example, opaque red 0xffff0000, the
            // int -65536, becomes "#ffff0000", and 0x00123456 keeps its zero alpha as "#00123456".
            mColor = String.format("#%08x", color);
            show();
        });
        show();
    }

    private void show() {
        tvShow.setText(mColor);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so a malformed
        // incoming "color" extra fails here on the first show().
        tvShow.setBackgroundColor(Color.parseColor(mColor));
    }
}
