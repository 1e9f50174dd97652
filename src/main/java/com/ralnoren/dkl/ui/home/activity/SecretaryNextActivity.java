/*
 * Shows one full-screen background picture chosen by the "type" extra, with a back button and a
 * link that opens MakeCallBackActivity.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.utils.AppManager;

public class SecretaryNextActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.goto_learn)
    TextView mGotoLearn;

    private int mType;
    /**
     * Indexed by the type extra, so valid types are 0 to 5; any other value throws when the image
     * is looked up.
     */
    private int[] imageArray = new int[]{R.drawable.bg_home_translate, R.drawable.bg_home_sports,
            R.drawable.bg_home_lawyer, R.drawable.bg_home_doctor, R.drawable.bg_home_record, R.drawable.bg_home_users_company};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout extends under a transparent status bar so the picture fills
        // the top of the screen. These flags are set before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_secretary_next);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, the first picture.
        mType = getIntent().getIntExtra("type", 0);

        mIvBg.setImageDrawable(getResources().getDrawable(imageArray[mType]));
    }

    /**
     * Back closes the screen through AppManager. The other view starts MakeCallBackActivity and
     * leaves this screen on the stack.
     */
    @OnClick({R.id.iv_back, R.id.goto_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.goto_learn:
                startActivity(new Intent(this, MakeCallBackActivity.class));
                break;
        }
    }
}
