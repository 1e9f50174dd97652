/*
 * Edits a conference banner with a live preview. onCreate reads the four values, falling back to a
 * default for any missing extra, and draws them. The size picker and the two colour sub-screens
 * each change one field and call refresh to redraw. Save returns all four values and keeps the old
 * text if the field is blank; cancel returns nothing.
 */
package com.ralnoren.dkl.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;
import com.ralnoren.dkl.widget.TimeOrOptionSelector.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横幅: the banner's text, size, text colour and background, shown in a preview; mTitleContent,
 * mTitleSize, mTitleColor and mTitleBg in and out (never null out).
 */
public class ConfBannerActivity extends BaseActivity {
    /**
     * Both codes open the same colour picker; the code alone decides whether the answer is the
     * text colour or the background colour.
     */
    private static final int REQUEST_COLOR = 1;
    private static final int REQUEST_BG = 2;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.et_banner_content)
    EditText etBannerContent;
    @BindView(R.id.ni_banner_size)
    NormalItemView niBannerSize;
    @BindView(R.id.ni_banner_color)
    NormalItemView niBannerColor;
    @BindView(R.id.ni_banner_bg)
    NormalItemView niBannerBg;
    /**
     * Kept as strings: the size as a number of pixels, and the colours in a form Color.parseColor
     * accepts, such as #AARRGGBB.
     */
    private String mTitleSize;
    private String mTitleBg;
    private String mTitleColor;
    private String mTitleContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_banner);
        ButterKnife.bind(this);
        mTitleSize = extra("mTitleSize", "32");
        mTitleBg = extra("mTitleBg", "#ffffffff");
        mTitleColor = extra("mTitleColor", "#ff2d8cff");
        mTitleContent = extra("mTitleContent", getString(R.string.khb));
        // Only the text field is filled from mTitleContent; typing does not update the preview,
        // which keeps showing mTitleContent until save.
        etBannerContent.setText(mTitleContent);
        headerView.setLeftText(getString(R.string.cancel_))
                .setHeader(getString(R.string.conf_banner))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // A blank field keeps the text that came in, so the returned content is
                        // never blank unless it already was.
                        String content = etBannerContent.getText().toString().trim();
                        Intent data = new Intent();
                        data.putExtra("mTitleSize", mTitleSize);
                        data.putExtra("mTitleBg", mTitleBg);
                        data.putExtra("mTitleColor", mTitleColor);
                        data.putExtra("mTitleContent", TextUtils.isEmpty(content) ? mTitleContent : content);
                        setResult(RESULT_OK, data);
                        AppManager.getAppManager().finishActivity();
                    }
                });
        refresh();
    }

    /**
     * Returns the named string extra, or def when it is absent, so each value has a default even
     * when the screen is opened with no extras.
     */
    private String extra(String name, String def) {
        String value = getIntent().getStringExtra(name);
        return value == null ? def : value;
    }

    /**
     * Redraws the preview and the subtitles of the three rows from the fields. Float.parseFloat
     * throws on a size that is not a number, and Color.parseColor throws IllegalArgumentException
     * on a colour string it does not recognise.
     */
    private void refresh() {
        tvBanner.setText(mTitleContent);
        tvBanner.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(mTitleSize));
        tvBanner.setTextColor(Color.parseColor(mTitleColor));
        tvBanner.setBackgroundColor(Color.parseColor(mTitleBg));
        niBannerSize.setTvSubName(mTitleSize);
        niBannerColor.setTvSubName(mTitleColor);
        niBannerBg.setTvSubName(mTitleBg);
    }

    @OnClick({R.id.ni_banner_size, R.id.ni_banner_color, R.id.ni_banner_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ni_banner_size:
                List<String> sizes = new ArrayList<>();
                // Sizes 16, 20 and so on up to 64 give thirteen entries; the chosen index is
                // mapped back through this list, so index 4 gives "32".
                for (int i = 16; i <= 64; i += 4) {
                    sizes.add(String.valueOf(i));
                }
                OptionsPickerView picker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                    mTitleSize = sizes.get(options1);
                    refresh();
                }).setTitleText(getString(R.string.conf_banner_size)).build();
                picker.setPicker(sizes);
                picker.show();
                break;
            case R.id.ni_banner_color:
                startActivityForResult(new Intent(this, TextColorPickerActivity.class).putExtra("color", mTitleColor), REQUEST_COLOR);
                break;
            case R.id.ni_banner_bg:
                startActivityForResult(new Intent(this, TextColorPickerActivity.class).putExtra("color", mTitleBg), REQUEST_BG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without returned data, both colours stay as they were.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_COLOR) {
            mTitleColor = data.getStringExtra("color");
        } else if (requestCode == REQUEST_BG) {
            mTitleBg = data.getStringExtra("color");
        }
        // Redraws for either code; an unknown code just repaints the current values.
        refresh();
    }
}
