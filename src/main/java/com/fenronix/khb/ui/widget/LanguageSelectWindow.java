/*
 * Shows a popup list for picking either the source or the target language and saves the pick as a
 * language code through SPUtil. The constructor fixes the mode once from isOriginal and sets a
 * default title. init then builds the fixed-size popup, and initView wires a vertical RecyclerView
 * to a LanguageSelectAdapter. When the adapter reports a tap, the inner listener maps the index to
 * a code and writes it with the source or target setter. It then forwards the title to the outer
 * listener and closes the popup. The outer listener must be set through
 * setOnLanguageItemClickListener before any item is tapped, since it is called without a null
 * check.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.adapter.LanguageSelectAdapter;
import com.fenronix.xview.utils.SPUtil;

public class LanguageSelectWindow extends PopupWindow {

    //语言 范围从 Android string.xml  从R lookup
    public static final int[] languageList = {
            R.string.language_english,
            R.string.language_china_simple,
            R.string.language_china_traditional,
            R.string.language_cantonese, //广东话
            R.string.language_danish,
            R.string.language_russian, //俄文
            R.string.language_catalan, //加泰隆尼亚 CATALAN
            R.string.language_italian,  //意大利 ITALIAN
            R.string.language_norwegian, //挪威
            R.string.language_japanese,
            R.string.language_korean,
            R.string.language_french,
            R.string.language_polish, //波兰语
            R.string.language_swedish,//瑞典语
            R.string.language_finnish, //芬兰语
            R.string.language_dutch, //荷兰语
            R.string.language_portuguese, //葡萄牙语
            R.string.language_spanish, //西班牙语
            R.string.language_arabic  //阿拉伯语

    };

    // The code stored for each entry above, in the target form; the recognisers take "zh-CN" and
    // "en-us" for the first two and read any other source code as Chinese.
    private static final String[] languageCodes = {"en", "zh", "zh-TW", "yue", "da", "ru", "ca", "it",
            "nb", "ja", "ko", "fr", "pl", "sv", "fi", "nl", "pt", "es", "ar"};

    /**
     * Title of the current pick. It starts as the second entry in source mode or the first in
     * target mode, and each tap replaces it.
     */
    public String selectLanguage = "";
    private View mRootView;
    private RecyclerView mRv_language_list_view;
    public LanguageSelectAdapter mLanguageSelectAdapter;

    private TextView mPop_title;

    private boolean mIsOriginal;
    private String mSelectLanguage;
    private Context mContext;

    private OnLanguageItemClickListener listener;

    public LanguageSelectWindow(Context context, boolean isOriginal) {
        super(context);
        this.mContext = context;
        mIsOriginal = isOriginal;
        if (mIsOriginal) {
            selectLanguage = mContext.getString(languageList[1]);
        } else {
            selectLanguage = mContext.getString(languageList[0]);
        }
        init();
    }

    private void init() {
        //获取LayoutInflater对象
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mRootView = mLayoutInflater.inflate(R.layout.pop_language_layout, null);
        // PopupWindow sizes are in pixels, so the popup is 320 by 700 pixels whatever the screen
        // density.
        setWidth(320);
        setHeight(700);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With a background set, outside touch plus focus let a tap outside the popup or the back
        // key close it.
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(mRootView);
        initView();
    }

    private void initView() {
        mPop_title = mRootView.findViewById(R.id.pop_title);
        if (mIsOriginal) {
            mPop_title.setText(mContext.getString(R.string.original_language));
        } else {
            mPop_title.setText(mContext.getString(R.string.target_language));
        }
        mRv_language_list_view = mRootView.findViewById(R.id.rv_language_list_view);
        mRv_language_list_view.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        mLanguageSelectAdapter = new LanguageSelectAdapter(mContext);
        mLanguageSelectAdapter.setOnLanguageItemClickListener(new LanguageSelectAdapter.
                OnLanguageItemClickListener() {
            @Override
            public void clickLanguageItem(int[] languageList, int index) {
                // This array comes from the adapter and shadows the field of the same name. The
                // title is looked up before any code is stored.
                selectLanguage = mContext.getString(languageList[index]);
                // Original and target store different code forms for the first two entries, for
                // example "en-us" versus "en"; any other entry stores its code in both.
                if (index == 0) {
                    if (mIsOriginal) {
                        SPUtil.setMultiLanguages(mContext.getApplicationContext(), "en-us");
                    } else {
                        SPUtil.setMultiTargetLanguages(mContext.getApplicationContext(), "en");
                    }
                } else if (index == 1) {
                    if (mIsOriginal) {
                        SPUtil.setMultiLanguages(mContext.getApplicationContext(), "zh-CN");
                    } else {
                        SPUtil.setMultiTargetLanguages(mContext.getApplicationContext(), "zh");
                    }

                } else if (mIsOriginal) {
                    SPUtil.setMultiLanguages(mContext.getApplicationContext(), languageCodes[index]);
                } else {
                    SPUtil.setMultiTargetLanguages(mContext.getApplicationContext(), languageCodes[index]);
                }
                // The outer listener receives only the title, so a caller needing the code reads
                // it back through SPUtil. The popup closes only after the listener returns.
                listener.clickLanguageItem(selectLanguage);
                dismiss();
            }

        });
        mRv_language_list_view.setAdapter(mLanguageSelectAdapter);

    }

    public void setOnLanguageItemClickListener(OnLanguageItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnLanguageItemClickListener {
        public void clickLanguageItem(String title);
    }

}
