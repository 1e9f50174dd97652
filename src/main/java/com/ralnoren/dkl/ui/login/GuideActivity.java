/*
 * First-run guide screen. It shows five full-screen images in a ViewPager with a row of dot
 * indicators, and offers buttons that lead to join, register, login, set-server, or straight into
 * a conference as a guest. onCreate binds views first, then builds the pages, then builds the
 * dots. The dots need guideViewList, which only initViewPager creates. A page-change listener
 * keeps exactly one dot filled, the one for the current page. Back does not simply close this
 * screen; it calls AppManager.finishAllActivity.
 */
package com.ralnoren.dkl.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.ui.login.register.RegisterFristActivity;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.CommonUtils;
import com.ralnoren.dkl.utils.KhbAgentManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * One dot per page, indexed by page position. onPageSelected switches their images between the
     * full and empty drawables.
     */
    private ImageView[] ivPointArray;
    /**
     * Drawable ids, in page order. Their count sets both the number of pages and the number of
     * dots.
     */
    private int[] imageList;
    private List<ImageView> guideViewList;
    private ImageView iv_point;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_guide_point)
    LinearLayout llGuidePoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this);
        // Must run before initPoint, because initPoint sizes its array from guideViewList. With
        // the order swapped, guideViewList would still be null.
        initViewPager();
        initPoint();
    }

    private void initPoint() {
        // The array has the same length as the page list, so a dot index always matches a page
        // position.
        ivPointArray = new ImageView[guideViewList.size()];
        for (int i = 0; i < guideViewList.size(); i++) {
            iv_point = new ImageView(this);
            // Each dot is 6dp square with 3dp of margin on each side, so it takes 12dp of width.
            // Five dots make a 60dp row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2Px(mContext, 6), CommonUtils.dp2Px(mContext, 6));
            params.setMargins(CommonUtils.dp2Px(mContext, 3), 0, CommonUtils.dp2Px(mContext, 3), 0);
            iv_point.setLayoutParams(params);
            ivPointArray[i] = iv_point;
            // Page 0 is shown first, so its dot starts out filled.
            if (i == 0) {
                iv_point.setImageResource(R.drawable.bg_guide_point_full);
            } else {
                iv_point.setImageResource(R.drawable.bg_guide_point_empty);
            }
            llGuidePoint.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        imageList = new int[]{
                R.mipmap.icon_guide_guide_1,
                R.mipmap.icon_guide_guide_2,
                R.mipmap.icon_guide_guide_3,
                R.mipmap.icon_guide_guide_4,
                R.mipmap.icon_guide_guide_5,
        };
        guideViewList = new ArrayList<>();

        // A single LayoutParams instance is shared by all five images, each of which fills the
        // pager page.
        LinearLayout.LayoutParams laP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageList.length; i++) {
            ImageView image = new ImageView(this);
            image.setLayoutParams(laP);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageResource(imageList[i]);
            guideViewList.add(image);
        }
        // The adapter receives the same list that initPoint later counts, so the number of pages
        // and dots stays the same.
        vpGuide.setAdapter(new GuidePageAdapter(guideViewList));
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // imageList.length equals ivPointArray.length, both 5, so the loop visits every
                // dot. For example, when page 2 is selected, dot 2 ends filled and dots 0, 1, 3
                // and 4 end empty.
                int length = imageList.length;
                for (int i = 0; i < length; i++) {
                    ivPointArray[position].setImageResource(R.drawable.bg_guide_point_full);
                    if (position != i) {
                        ivPointArray[i].setImageResource(R.drawable.bg_guide_point_empty);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back does not return to any earlier screen.
        AppManager.getAppManager().finishAllActivity();
    }

    @OnClick({R.id.btn_join_conf, R.id.btn_register, R.id.btn_login, R.id.btn_room_on_line, R.id.tv_set_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join_conf:
                startActivity(new Intent(mContext, JoinConfActivity.class));
                break;
            case R.id.btn_register:
                Intent intent = new Intent(mContext, RegisterFristActivity.class);
                // The "FLAG" extra set to "register" tells RegisterFristActivity which flow to
                // run.
                intent.putExtra("FLAG", "register");
                startActivity(intent);
                break;
            case R.id.btn_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.btn_room_on_line:
                // Enters a conference directly as a guest, using the localized tourist name and a
                // fixed conference number and password written in this line.
                KhbAgentManager.getInstance().enterConf(mContext, getString(R.string.tourist),97135354231L,"1234");
                break;
            case R.id.tv_set_server:
                startActivity(new Intent(mContext, SetServerActivity.class));
                break;
        }
    }
}
