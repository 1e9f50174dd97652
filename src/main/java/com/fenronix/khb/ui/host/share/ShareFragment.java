/*
 * Shows the pages of one shared whiteboard document in a swipeable pager, with one drawing canvas
 * per page, plus a slide-out toolbar and two colour popups that set the tool, colour and width on
 * whichever canvas the pager last made primary. Page data comes from the Holder singleton, looked
 * up by the "shareId" argument, and the "pageId" argument picks the starting page. EventBus
 * messages, registered in onCreateView and unregistered in onDestroyView, switch boards or pages,
 * reload the page list when pages are added, and draw or clear strokes and laser marks on the
 * current page. When the local user is sharing, swiping is enabled and each page change is sent
 * out through InstructManager.
 */
package com.fenronix.khb.ui.host.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.bean.DocShare;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.bean.data.Page;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.ActiveWbMsg;
import com.fenronix.khb.msg.LabMsg;
import com.fenronix.khb.msg.ShareMsg;
import com.fenronix.khb.ui.palette.onViewTapListener;
import com.fenronix.khb.ui.palette2.PaletteLabel;
import com.fenronix.khb.ui.palette2.PaletteView;
import com.fenronix.khb.ui.widget.ColorPanle.ColorView;
import com.fenronix.khb.ui.widget.ColorPanle.ColorWindow;
import com.fenronix.khb.ui.widget.ColorPanle.NewColorWindow;
import com.fenronix.khb.ui.widget.arcmenu.ArcMenu;
import com.fenronix.khb.utils.KhbLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareFragment extends Fragment implements
        ViewPager.OnPageChangeListener {
    /**
     * Prefix for the error logged in initPageData when no document matches the share id.
     */
    private static final String className = "ShareFragment";
    /**
     * Handed to the adapter only when initData builds it, so setListener must run before
     * onCreateView for the canvases to receive it.
     */
    private onViewTapListener mListener;
    private ShareViewPager mViewPager;
    private SamplePagerAdapter mAdapter;
    private Holder mHolder;
    private DocShare mDocShare;

    /**
     * Indexed by setCurrentLabelType and the arc menu: 0 pencil, 1 highlighter, 2 laser, 3 eraser,
     * matching the indexes passed by the four toolbar buttons.
     */
    private String[] mLabelArr = {
            PaletteLabel.PENCIL,
            PaletteLabel.HIGH_LIGHT,
            PaletteLabel.LASER,
            PaletteLabel.ERASER
    };

    /**
     * The adapter holds this same list instance, so every reload clears and refills it in place
     * and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<Page> mPageList = new ArrayList<>();
    /**
     * Last position reported by onPageSelected; onLabelCome drops any stroke message whose page id
     * differs from it, and onDestroyView resets it to 0.
     */
    private int currentPage = 0;

    /**
     * Set to true once the view has been created; nothing in this class resets it.
     */
    public boolean isInit = false;

    /**
     * 请求页号，用于处理当前页与老师端页号不一致的异常
     */
    private int wantPos = -1;

    /**
     * 初始页号
     */
    private int initPos = 0;
    /**
     * Older colour popup, opened from the round pen indicator; its picks go to the same targets as
     * the newer popup's.
     */
    private ColorWindow mColorSelectMenu;
    private ArcMenu mArcMenu;

    /**
     * Five arc-menu icons: the first four select the matching entry of mLabelArr, and the fifth
     * switches the canvas to image mode 1.
     */
    private static final int[] ITEM_DRAWABLES = {
            R.mipmap.ic_pencil,
            R.mipmap.ic_height_light,
            R.mipmap.ic_laser_pen,
            R.mipmap.ic_eraser,
            R.mipmap.ic_image_opter
    };

    /**
     * Order matters: initView must run before initData, which uses mViewPager, and registration
     * comes last so that pending sticky events reach handlers that already have an adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_layout, null);
        isInit = true;
        initView(view);
        initData();
        initEvent();
        //注册消息到达事件
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView(View view) {
        mColorSelectMenu = new ColorWindow(getActivity());
        // Applies the pick to the indicator and to the canvas from getCurrentView, which requires
        // the pager to have already set a primary page.
        mColorSelectMenu.setmListener(new ColorWindow.onItemClickListener() {
            @Override
            public void onItemClick(int color, int penWidth,int radiusRate) {
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(radiusRate);
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(penWidth);
            }
        });

        mViewPager = view.findViewById(R.id.view_pager);
        // ViewPager treats any limit below 1 as 1, so the later call with 0 in initData still
        // keeps one page on each side.
        mViewPager.setOffscreenPageLimit(1);

        mArcMenu = view.findViewById(R.id.arc_menu);
        initArcMenu(mArcMenu, ITEM_DRAWABLES);

        mPenSelectView = view.findViewById(R.id.pen_select_view);
        mPenSelectView.setShape(3);
        mPenSelectView.setColor(Color.RED);

        mPenSelectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places the popup to the left of the indicator, vertically centred on it: for a
                // 60 px button at y 500 and a 300 px window, offset is 120, so the top lands at
                // 380 and both centres sit at 530.
                int[] pos = new int[2];
                v.getLocationOnScreen(pos);
                int v_h = v.getHeight();
                int wind_h = mColorSelectMenu.getHeight();
                int offset_y = (wind_h - v_h) / 2;
                mColorSelectMenu.showAtLocation(v, Gravity.NO_GRAVITY, pos[0] - mColorSelectMenu.getWidth(), pos[1] - offset_y);
            }
        });


        mLl_pen_content = view.findViewById(R.id.ll_pen_content);
        // Parks the toolbar off-screen until the first open animation, which starts from minus its
        // own width.
        mLl_pen_content.setTranslationX(-1000);

        mIvOpen = view.findViewById(R.id.iv_open);
        mIvPen = view.findViewById(R.id.iv_pen);
        mIvYGB = view.findViewById(R.id.iv_yingguangbi);
        mIvJGB = view.findViewById(R.id.iv_jiguangbi);
        mIvColor = view.findViewById(R.id.iv_color);
        mIvDelete = view.findViewById(R.id.iv_delete);

        mIvOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the toolbar: closing returns the canvas to image mode 1, while opening
                // puts it in drawing mode 2 and highlights the pen icon only when the current tool
                // is the pencil.
                if (isOpen){
                    showCloseAnim();
                    mAdapter.getCurrentView().setImageMode(1);
                }else {
                    PaletteView currentView = mAdapter.getCurrentView();
                    currentView.setImageMode(2);
                    String labelType = currentView.getLabelType();
                    if (TextUtils.equals(PaletteLabel.PENCIL,labelType)){
                        mIvPen.setImageResource(R.drawable.icon_pen_checked);
                    }
                    showOpenAnim();
                }
            }
        });

        mNewColorSelectMenu = new NewColorWindow(getActivity());
        mNewColorSelectMenu.setmListener(new NewColorWindow.onItemClickListener() {
            @Override
            public void onItemClick(int color, int penWidth,int radiusRate) {
                mPenSelectView.changeColor(color);
                mPenSelectView.setInnerCircleRadiusRate(radiusRate);
                mAdapter.getCurrentView().setLabelColor(color);
                mAdapter.getCurrentView().setLabelWidth(penWidth);
            }
        });

        mIvColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] pos = new int[2];
                v.getLocationOnScreen(pos);
                // Centres the popup over the colour button and lifts it a quarter of the button
                // width above it: for a button at x 200, y 900, 80 px wide and a 400 by 300 popup,
                // x = 200 + 40 - 200 = 40 and y = 900 - 300 - 20 = 580.
                mNewColorSelectMenu.showAtLocation(v,Gravity.NO_GRAVITY,pos[0]+mIvColor.getWidth()/2-mNewColorSelectMenu.getWidth()/2,pos[1] -mNewColorSelectMenu.getHeight()-mIvColor.getWidth()/4);
            }
        });
        // Each tool button resets all four tool icons, highlights its own, and selects the
        // mLabelArr entry with its index.
        mIvPen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvPen.setImageResource(R.drawable.icon_pen_checked);
                setCurrentLabelType(0);
            }
        });

        mIvYGB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvYGB.setImageResource(R.drawable.icon_yingguangbi_checked);
                setCurrentLabelType(1);
            }
        });

        mIvJGB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvJGB.setImageResource(R.drawable.icon_jiguangbi_checked);
                setCurrentLabelType(2);
            }
        });

        mIvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllIcomNormal();
                mIvDelete.setImageResource(R.drawable.icon_delete_checked);
                setCurrentLabelType(3);
            }
        });

    }

    /**
     * Switches the current canvas to drawing mode 2 and sets its tool; position must lie between 0
     * and 3.
     */
    private void setCurrentLabelType(int position){
        PaletteView currentView = mAdapter.getCurrentView();
        currentView.setImageMode(2);
        currentView.setLabelType(mLabelArr[position]);
    }

    /**
     * Flipped at the start of each animation, not when it ends, so the next tap always reverses
     * the last requested state.
     */
    private boolean isOpen = false;

    /**
     * Over 500 ms, slides the toolbar in from one width left of its rest position, fades it from
     * 0.8 to full opacity and turns the open button 45 degrees.
     */
    private void showOpenAnim() {
        isOpen = true;
        AnimatorSet animatorSet = new AnimatorSet();
        //动画的移动，旋转，缩放等可以一个个的分开写，然后使用animatorSet. playWith();或者animatorSet. playSequentially();
        //真正的开始动画是animatorSet.start()，同样的被setDuration()所包含，要加上时间函数和差值器的话，便是给animatorSet用的

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mLl_pen_content, "translationX", -mLl_pen_content.getWidth(), 0),
                ObjectAnimator.ofFloat(mLl_pen_content, "alpha", 0.8f, 1),
                ObjectAnimator.ofFloat(mIvOpen,"rotation",0.0F, 45.0F)
        );
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Mirror of showOpenAnim: slides the toolbar out by its width, fades to 0.8 and turns the open
     * button back to 0 degrees.
     */
    private void showCloseAnim() {
        isOpen = false;
        AnimatorSet animatorSet = new AnimatorSet();
        //动画的移动，旋转，缩放等可以一个个的分开写，然后使用animatorSet. playWith();或者animatorSet. playSequentially();
        //真正的开始动画是animatorSet.start()，同样的被setDuration()所包含，要加上时间函数和差值器的话，便是给animatorSet用的

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mLl_pen_content, "translationX", 0,-mLl_pen_content.getWidth()),
                ObjectAnimator.ofFloat(mLl_pen_content, "alpha", 1 ,0.8f),
                ObjectAnimator.ofFloat(mIvOpen,"rotation",45.0F,0.0F)
        );
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Resets only the four tool icons; the colour button has no checked state.
     */
    private void setAllIcomNormal() {
        mIvPen.setImageResource(R.drawable.icon_pen_normal);
        mIvYGB.setImageResource(R.drawable.icon_yingguangbi_normal);
        mIvJGB.setImageResource(R.drawable.icon_jiguangbi_normal);
        mIvDelete.setImageResource(R.drawable.icon_delete_normal);
    }

    /**
     * Creates one ImageView per drawable and captures its index as final for the click handler:
     * indexes 0 to 3 set drawing mode 2 with the matching tool, and index 4 sets image mode 1.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(getActivity());
            item.setImageResource(itemDrawables[i]);
            final int position = i;
            menu.addItem(item, ITEM_DRAWABLES[i], new OnClickListener() {

                @Override
                public void onClick(View v) {
                    PaletteView currentView = mAdapter.getCurrentView();
                    if (position <3) {
                        currentView.setImageMode(2);
                        currentView.setLabelType(mLabelArr[position]);
                    }else if (position == 3) {
                        currentView.setImageMode(2);
                        currentView.setLabelType(mLabelArr[position]);
                    }else if (position == 4) {
                        currentView.setImageMode(1);
                    }

                }
            });
        }
    }

    private void initEvent() {


    }

    /**
     * Loads the pages, attaches the adapter and page listener, jumps to the starting page and
     * enables swiping only while the local user is sharing.
     */
    private void initData() {
        initPageData();
        // initPageData assigns mHolder, so it must run before the selfIsSharing check below.
        mAdapter = new SamplePagerAdapter(mPageList, mListener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        /*设置页号*/
        if (getArguments() != null)
            initPos = getArguments().getInt("pageId");
        mViewPager.setOffscreenPageLimit(0);
        // Jumps without animation; ViewPager clamps a pageId past the end to the last page, and
        // because the listener is already attached, a start page other than 0 also reaches
        // onPageSelected.
        mViewPager.setCurrentItem(initPos, false);

        /*设置滑动*/
        if (mHolder.selfIsSharing()) {
            mViewPager.setNoScroll(false);
        } else {
            mViewPager.setNoScroll(true);
        }

    }

    /**
     * 初始化展示数据
     */
    private void initPageData() {
        // First assignment of mHolder, which the rest of the class relies on.
        mHolder = Holder.getInstance();
        List<Page> pageList = null;
        String wbId = "";
        if (getArguments() != null) {
            wbId = getArguments().getString("shareId");
        }
        mDocShare = mHolder.findDocShare(wbId);
        // When no document matches, a placeholder with an empty board id lets later
        // getWBoardID().equals checks run, and the pager shows one blank page.
        if (null == mDocShare) {
            KhbLog.e(className + ":mDocShare is null");
            mDocShare = new DocShare();
            mDocShare.setWBoardID("");
        } else {
            pageList = mDocShare.getPages();
        }
        mPageList.clear();
        // There is always at least one page, so the pager can show something and set a primary
        // canvas.
        if (pageList == null || pageList.size() == 0) {
            mPageList.add(new Page());
        } else {
            mPageList.addAll(pageList);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Sends only real changes, and only while the local user is sharing, so pages moved here
        // by incoming messages are not echoed back when the user is not sharing.
        if (currentPage != position && mHolder.selfIsSharing()) {
            InstructManager.activePage(mHolder.getSelf().getId(), mDocShare.getWBoardID(), position);

        }
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 当前页切换另外一个画板分页
     */
    private void changeAnotherShare(String wbId) {
        // Reloads the page list for another board; if that board is unknown, mDocShare becomes
        // null, one blank page is shown and the message handlers ignore everything until a known
        // board arrives.
        List<Page> list = null;
        mPageList.clear();
        mDocShare = mHolder.findDocShare(wbId);

        if (mDocShare != null)
            list = mDocShare.getPages();
        if (list == null || list.size() == 0)
            mPageList.add(new Page());
        else
            mPageList.addAll(list);
        // With getItemPosition returning POSITION_NONE, this rebuilds every page view from the new
        // list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before the view exists.
     */
    public void setNoScroll(boolean b) {
        if (mViewPager != null)
            mViewPager.setNoScroll(b);
    }

    /**
     * Moves to wantPos on the same board, or loads the new board first; newWbId must not be null.
     * If the page does not exist yet it is remembered: with 3 pages and wantPos 5, the pager
     * clamps to page 2, and when a ShareMsg brings 6 pages the handler moves to page 5.
     */
    public void activePage(String newWbId, int wantPos) {
        Toast.makeText(getActivity(), "page" + wantPos, Toast.LENGTH_SHORT);
        Log.e("sivin", "page: " + wantPos);
        if (null != mDocShare && newWbId.equals(mDocShare.getWBoardID())) {
            /* 在本画板下切换页面 */
            mViewPager.setCurrentItem(wantPos, false);
        } else {
            /* 切换画板 */
            changeAnotherShare(newWbId);
            mViewPager.setCurrentItem(wantPos, false);
            mAdapter.notifyDataSetChanged();
            /* 期望页号超出当前页面总数时，记下待页面增加后再跳转 */
            if (wantPos >= mPageList.size())
                this.wantPos = wantPos;
            Log.e("sivin", "page: " + this.wantPos);
            mViewPager.setCurrentItem(wantPos, false);
        }
    }

    /**
     * 接收新增黑板页消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddPage(ShareMsg mShareMsg) {
        synchronized (this) {
            this.mShareMsg = mShareMsg;
            // Other message types, and messages that arrive while hidden or for another board,
            // return early without removing the sticky event, so it is delivered again on the next
            // registration.
            if(isHidden() || mShareMsg.getMsgType() != 12297){
                return;
            }
            Toast.makeText(getActivity(), "onAddPage" + wantPos + " currentPage"+currentPage, Toast.LENGTH_SHORT);
            Log.i("shareAoson", "onAddPage");
            // The message supplies only the board id in extra1; the new pages themselves are read
            // from the document held by mDocShare.
            if (mDocShare != null && mShareMsg.getExtra1().equals(mDocShare.getWBoardID())) {
                List<Page> newPages = mDocShare.getPages();
                /* 更新新增的分页 */
                mPageList.clear();
                mPageList.addAll(newPages);
                upDatePagesTitle();
                mAdapter.notifyDataSetChanged();
                Log.e("sivin", "onAddPage: wantPos: " + wantPos + " currentPage: "+currentPage);
                // No pending page, or already on it: only the sticky event is dropped.
                if (-1 == wantPos || wantPos == currentPage){
                    EventBus.getDefault().removeStickyEvent(mShareMsg);
                    return;
                }
                // Jumps to the pending page without animation and clears the request.
                mViewPager.setCurrentItem(wantPos, false);
                wantPos = -1;
                EventBus.getDefault().removeStickyEvent(mShareMsg);
            }
        }
    }

    /**
     * Most recent ShareMsg passed to either ShareMsg handler.
     */
    private ShareMsg mShareMsg;

    /**
     * 接收下一步页面消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNextAddPage(ShareMsg mShareMsg) {
        synchronized (this) {
            this.mShareMsg = mShareMsg;
            if(isHidden() || mShareMsg.getMsgType() != 12313){
                if(mShareMsg.getMsgType() == 12313)
                    EventBus.getDefault().removeStickyEvent(mShareMsg);
                return;
            }

            Log.i("shareAoson", "onNextAddPage");
            if (mDocShare != null && mShareMsg.getExtra1().equals(mDocShare.getWBoardID())) {
                List<Page> newPages = mDocShare.getPages();
                /* 更新新增的分页 */
                mPageList.clear();
                mPageList.addAll(newPages);
                upDatePagesTitle();
                mAdapter.notifyDataSetChanged();
                if (-1 != wantPos && wantPos != currentPage){
                    mViewPager.setCurrentItem(wantPos);
                    wantPos = -1;
                }
                Log.i("shareAoson", "ShareFragment notifyDataSetChanged.size = " + mPageList.size());
            }
            Log.i("shareAoson", "ShareFragment end " + mPageList.size());
            EventBus.getDefault().removeStickyEvent(mShareMsg);
        }
    }

    private void upDatePagesTitle() {
        int newSize = mPageList.size();
    }

    /**
     * Stops message delivery before the views go away; mDocShare and currentPage are reset so a
     * recreated view starts from the arguments again.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);// unregister
        mDocShare = null;
        currentPage = 0;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shares mPageList with the fragment and remembers the primary canvas that all toolbar and
     * message code draws on.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        private List<Page> mPages;
        private onViewTapListener mListener;
        private PaletteView mPaletteView;

        public SamplePagerAdapter(List<Page> pages, onViewTapListener listener) {
            mListener = listener;
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Builds a fresh canvas from the page's path string, its index and the board id, adds
            // it at full size, then loads the stored strokes for that index.
            Page mPage = mPages.get(position);
            String paths = mPage.getPaths();
            String wBoardId = mDocShare == null ? "" : mDocShare.getWBoardID();
            PaletteView paletteView = new PaletteView(container.getContext(), paths, position, wBoardId);
            paletteView.setTapListener(mListener);
            container.addView(paletteView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
             setLabels(paletteView, position);
            return paletteView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the canvas, then has it release its bitmap.
            container.removeView((View) object);
            ((PaletteView) object).recycleBitmap();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Records the canvas returned by getCurrentView; it stays null until the pager sets
            // its first primary item.
            mPaletteView = ((PaletteView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public PaletteView getCurrentView() {
            return mPaletteView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to destroy and recreate every page on each notifyDataSetChanged, so
            // new canvases reload their strokes.
            return POSITION_NONE;
        }
    }

    /**
     * 激活页面消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onActivePage(ActiveWbMsg msg) {
        // Acts only on type 12302 and removes that sticky event after handling so it is not
        // replayed; other types are left in place.
        int msgType = msg.getMsgType();
        int page = msg.getPage();
        String shareId = msg.getShareId();
        if (msgType == 12302) {
            Log.e("xiwen", "onActivePage: ");
            activePage(shareId,page);
            EventBus.getDefault().removeStickyEvent(msg);
        }

    }

    /**
     * Must be called before onCreateView, because the adapter copies the listener when it is
     * built.
     */
    public void setListener(onViewTapListener listener) {
        mListener = listener;
    }

    /**
     * 笔迹和激光消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelCome(LabMsg msg) {
        // Not sticky, so messages sent while unregistered are lost; every case drops messages for
        // another board or for a page other than currentPage. 20484 draws one stroke, 20485
        // reloads stored strokes, removes the laser keyed by board id and redraws, and 20499
        // removes one laser by label id; other types are ignored.
        int msgType = msg.getMsgType();
        Label genericMessage;
        switch (msgType) {
            case 20484:
                if (mDocShare == null ||
                        !mDocShare.getWBoardID().equals(msg.getWbId()) ||
                        currentPage != msg.getPageId()) {
                    return;
                }
                genericMessage = msg.getLabel();
                if (genericMessage == null) return;
                mAdapter.getCurrentView().drawPath(genericMessage);
                break;
            case 20485:
                if (mDocShare == null ||
                        !mDocShare.getWBoardID().equals(msg.getWbId()) ||
                        currentPage != msg.getPageId()) {
                    return;
                }
                // Reloads the stored strokes from the document before the laser is cleared and the
                // canvas redrawn.
                setLabels(mAdapter.getCurrentView(), currentPage);
                mAdapter.getCurrentView().removeLaser(msg.getWbId());
                mAdapter.getCurrentView().refreshLabel();
                break;
            case 20499:
                if (mDocShare == null ||
                        !mDocShare.getWBoardID().equals(msg.getWbId()) ||
                        currentPage != msg.getPageId()) {
                    return;
                }
                mAdapter.getCurrentView().removeLaser(msg.getLabelId());
                break;
        }
    }

    /**
     * 设置初始笔迹集合
     */
    public void setLabels(PaletteView view, int index) {
        // Strokes are keyed by page index; SparseArray.get returns null for an index with no
        // entry, and that null is passed on to the canvas.
        if (mDocShare == null) return;
        SparseArray<List<Label>> data = mDocShare.getData();
        if (data == null) return;
        view.setLabels(data.get(index));
    }

    /**
     * View fields bound in initView; the colour popups' handlers update this indicator.
     */
    private ColorView mPenSelectView;
    /**
     * Open button and tool buttons of the slide-out toolbar.
     */
    private ImageView mIvOpen,mIvPen,mIvYGB,mIvJGB,mIvDelete,mIvColor;
    private LinearLayout mLl_pen_content;
    private NewColorWindow mNewColorSelectMenu;

}
