/*
 * Keeps the fragment's video windows and lays them out: each RenderViewWrapper pairs a SurfaceView
 * with a stored position, and mViews holds them in the order they were added. Position 0 is the
 * large slot and other positions are small windows. The geometry depends on screen orientation and
 * on the graph mode read from SPUtil. Tapping a small window swaps it with the large one through
 * switchView, and the chair may sync the swap through mVdOperator. After a removal,
 * refreshViewLayout shifts later windows down one position. The large-view and full-view
 * references are shared state that the layout methods set and the touch listener reads.
 */
package com.fenronix.khb.ui.lecture;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenronix.core.RemotePlayerManger;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.type.GraphModeEnum;
import com.fenronix.khb.type.VideoModeEnum;
import com.fenronix.khb.ui.base.AbsVideoFragment;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.wrap.RenderViewWrapper;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLectureVideo extends AbsVideoFragment implements VideoController{
    /**
     * Static, so a value set through setMaxOpenVideoNum by any instance holds for every instance
     * in the process until it is set again.
     */
    public static int MAX_OPEN_NUM = 5;
    /**
     * 初始化时的视频窗口，设置初始化最大打开2个
     */
    protected static final int INIT_OPEN_NUM = 2;
    /**
     * 大视频View
     */
    private SurfaceView mLargeView;
    /**
     * 选中后的大视频，单击后恢复大视频
     */
    private SurfaceView mFullView;
    /**
     * 显示的视频数据集合
     */
    private List<RenderViewWrapper> mViews;

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_layout,null,false);
    }

    /**
     * initData must run first, because it creates mViews before initFreeOpen asks for any video to
     * be opened; the EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void childInit() {
        initData();
        initEvent();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // In TWOSCREENS mode the open limit drops to INIT_OPEN_NUM (2); other modes leave
        // MAX_OPEN_NUM at whatever it last held.
        GraphModeEnum g = GraphModeEnum.fromInt(SPUtil.getVideoMode(getContext().getApplicationContext()));
        if(g==GraphModeEnum.TWOSCREENS){
            setMaxOpenVideoNum(INIT_OPEN_NUM);
        }

        mViews = new ArrayList<>();
    }

    private void initEvent() {
       // Videos are opened automatically only when the conference is in FREE video mode and no
       // desktop share is running.
       if(mHolder.getConf().getConfDesc().getVideoMode() == VideoModeEnum.FREE && !isDeskTopShare()) {
            initFreeOpen();
        }
    }

    private void initFreeOpen() {
        KhbLog.e("initFreeOpenVd");
        // Only indices 0 and 1 are tried; for example, with five clients where client 0 has no
        // default device, only client 1's video is requested.
        for (int i = 0; i < mHolder.getClientListSize(); i++) {
            //只自动打开前两个用户的视频
            if (i > 1) {
                return;
            }
            Client client = mHolder.getClient(i);
            // A client without a default device is skipped, so the next of the first two clients
            // is still tried.
            if (client.getDefaultVdId() == null) {
                continue;
            }
            //1048573: 放在窗口集合的末尾
            tryOpenVd(client.getId(), client.getDefaultVdId(), LectureVideo.VIDEO_AUTO_POS);
        }
    }

    /**
     * An automatic position resolves to the last index of mViews, so the wrapper is expected to be
     * in the list already; with three wrappers it becomes 2. The resolved index is then laid out,
     * stored on the wrapper and returned.
     */
    protected int locationView(RenderViewWrapper wrapper,int index){
        //1048573: 放在窗口集合的末尾
        if(index == LectureVideo.VIDEO_AUTO_POS){
            index = mViews.size()-1;
        }
        Log.e("sivin_test","locationView: "+wrapper.getVdId()+" pos:"+index);
        if(mHolder.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE){
            lectureLandscapeLayout(wrapper.getSuf(),index);
        }else {
            lecturePortraitLayout(wrapper.getSuf(),index);
        }
        setViewWrapperPos(wrapper,index);
        return index;
    }

    private void setViewWrapperPos(RenderViewWrapper wrapper, int pos) {
        wrapper.setPos(pos);
    }


    /**
     * 将一个View放在指点下标处
     * @param mFullView
     * @param position
     */
    private void lectureLandscapeLayout2(final SurfaceView mFullView, int position){
        // LECTURER layout: a single view fills the screen and is kept as mFullView; otherwise
        // position 0 becomes the large left area and other positions go into a right column of
        // quarter-height 16:9 windows.
        XviewLog.ai("index = "+position +"   index / 2 : "+ position / 2  +"   index % 2 ： " + position % 2);
        // Both flags put the video surface above its window so it is drawn over the fragment's
        // other content.
        mFullView.setZOrderOnTop(true);
        mFullView.setZOrderMediaOverlay(true);

        // mFullView is treated like mLargeView by the touch listener, so tapping the only view
        // does nothing.
        if(mViews.size() == 1){
            int videoWidth,videoHeight;
            videoWidth = mScreenSize.x;
            videoHeight = mScreenSize.y;

            ViewGroup.LayoutParams params = mFullView.getLayoutParams() ;
            if(params == null){
                params = new FrameLayout.LayoutParams(0,0);
            }
            params.width = videoWidth;
            params.height = videoHeight;
            mFullView.setLayoutParams(params);
            mFullView.setTranslationX(0);
            mFullView.setTranslationY(0);
            mFullView.getHolder().setFixedSize(videoWidth,videoHeight);
            this.mFullView = mFullView;
        }else {
            if(position == 0){
                int videoWidth,videoHeight,spaceX;
                videoHeight = mScreenSize.y;
                // Integer math on a 1920x1080 screen: 1080/4=270, 270*16/9=480, so the large area
                // is 1920-480=1440 wide.
                videoWidth = mScreenSize.y /4 * 16/9 ;
                spaceX = mScreenSize.x - videoWidth;

                ViewGroup.LayoutParams params = mFullView.getLayoutParams() ;
                if(params == null){
                    params = new FrameLayout.LayoutParams(spaceX,videoHeight);
                }
                params.width = spaceX;
                params.height = videoHeight;
                mFullView.setLayoutParams(params);
                mFullView.setTranslationX(0);
                mFullView.setTranslationY(0);
                mFullView.getHolder().setFixedSize(spaceX,videoHeight);
                this.mLargeView = mFullView;
            }else {
                // When a second view arrives while one still fills the screen, the full-screen
                // view is first shrunk into the large slot, and mFullView is cleared so only
                // mLargeView tracks it.
                if(position == 1 && this.mFullView != null){
                    int videoWidth,videoHeight,spaceX;
                    videoHeight = mScreenSize.y;
                    videoWidth = mScreenSize.y /4 * 16/9 ;
                    spaceX = mScreenSize.x - videoWidth;
                    ViewGroup.LayoutParams paramsA = this.mFullView.getLayoutParams() ;
                    if(paramsA == null){
                        paramsA = new FrameLayout.LayoutParams(spaceX,videoHeight);
                    }
                    paramsA.width = spaceX;
                    paramsA.height = videoHeight;
                    this.mFullView.setLayoutParams(paramsA);
                    this.mFullView.setTranslationX(0);
                    this.mFullView.setTranslationY(0);
                    this.mFullView.getHolder().setFixedSize(spaceX,videoHeight);
                    this.mLargeView = this.mFullView;
                    this.mFullView = null;
                }
                int videoWidth,videoHeight,spaceX;
                videoHeight = mScreenSize.y /4;  //这里四个小窗口的高度
                videoWidth = videoHeight * 16/9;
                spaceX = mScreenSize.x - videoWidth;

                ViewGroup.LayoutParams params = mFullView.getLayoutParams() ;
                if(params == null){
                    params = new FrameLayout.LayoutParams(videoWidth,videoHeight);
                }
                params.width = videoWidth;
                params.height = videoHeight;
                mFullView.setLayoutParams(params);
                mFullView.setTranslationX(spaceX);
                // Position 1 sits at the top; on a 1080-high screen position 3 is at y 540 and x
                // 1440.
                mFullView.setTranslationY((position-1) * videoHeight);
                mFullView.getHolder().setFixedSize(videoWidth,videoHeight);
            }

        }
    }

    private void lectureLandscapeLayout(SurfaceView view, int position) {

        // The graph mode is read again on every call, so a stored mode change applies at the next
        // layout.
        GraphModeEnum g = GraphModeEnum.fromInt(SPUtil.getVideoMode(getContext().getApplicationContext()));

        // Graph modes other than these three leave the view where it was in landscape.
        switch (g){
            case LECTURER :
                lectureLandscapeLayout2(view,position);
                break;
            case THUMBNAIL : // 缩略图: every view a small window of the lecturer column, none large
                // On a 1080-high screen each window is 270 by 480 at x = width-480; here position
                // 0 is at the top, so position 2 is at y 540.
                int h = mScreenSize.y / 4, w = h * 16 / 9;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) params = new FrameLayout.LayoutParams(w, h);
                params.width = w;
                params.height = h;
                view.setLayoutParams(params);
                view.setTranslationX(mScreenSize.x - w);
                view.setTranslationY(position * h);
                view.getHolder().setFixedSize(w, h);
                if (position == 0) mLargeView = view; // the slot a tapped view swaps with
                break;
            case TWOSCREENS :
                // This branch relays every view in mViews, not only the one passed in.
                lectureLandscapeLayoutTemp(view,position);
                break;
        }

    }

    /**视频按照1，2，4格式放置**/
    private void lectureLandscapeLayoutTemp(final SurfaceView mFullView, int position){
        // Views are placed in a two-column grid by their order in mViews, not by their stored
        // positions; position is only logged.
        mFullView.setZOrderOnTop(true);
        mFullView.setZOrderMediaOverlay(true);

        // An empty list returns before any size is chosen, so selectVideoSize never sees zero.
        if(mViews==null || mViews.size()==0) return;
        Pair<Integer,Integer> size = selectVideoSize(mViews.size());
        int videoWidth = size.first,videoHeight = size.second;
        Log.i("heaosheng","    videoWidth = "+videoWidth+"   videoHeight = "+videoHeight);

        for (int i = 0;i<mViews.size();i++)  {
            SurfaceView sv = mViews.get(i).getSuf();
            ViewGroup.LayoutParams params =  sv.getLayoutParams();
            if(params == null){
                params = new FrameLayout.LayoutParams(videoWidth,videoHeight);
            }
            params.width = videoWidth;
            params.height = videoHeight;
            sv.setLayoutParams(params);
            sv.getHolder().setFixedSize(videoWidth,videoHeight);
            sv.setTranslationX(i%2*videoWidth);
            // With two views both rows are shifted down half a height; on 1920x1080 each is
            // 960x540 at y 270, centred vertically. Otherwise row i/2 starts at (i/2)*height, so
            // index 2 sits at x 0, y 540.
            sv.setTranslationY(mViews.size()==2?videoHeight/2: ((i/2) * videoHeight));

        }

        XviewLog.ai("index = "+position +"   index / 2 : "+ position / 2  +"   index % 2 ： " + position % 2);
    }

    /**
     * Divides before multiplying, so results truncate: for two views 1920/2=960, 960/16*9=540; for
     * three or more 1080/2=540, 540/9*16=960. Counts above four get the same size as four.
     */
    private Pair<Integer, Integer> selectVideoSize(int num) {

        Log.i("heaosheng","    mScreenSize.x = "+mScreenSize.x+"   mScreenSize.y = "+mScreenSize.y);

        int maxWidth = mScreenSize.x,maxHeight = mScreenSize.y;

        switch (num){
            case 1:
                return new Pair<>(maxWidth,maxHeight);
            case 2:
                int wid = maxWidth / 2;
                int hei = wid / 16 * 9;
                return new Pair<>(wid,hei);
            case 3:
            case 4:
                hei = maxHeight / 2 ;
                wid = hei / 9 * 16;
                return new Pair<>(wid,hei);
            default:
                hei = maxHeight / 2 ;
                wid = hei / 9 * 16;
                return new Pair<>(wid,hei);
        }
    }



    /**
     * Same geometry as the multi-view LECTURER landscape layout; the parameter shadows the field,
     * which is why the large view is stored with this.
     */
    private void lecturePortraitLayout(SurfaceView mLargeView, int position) {
        int videoWidth, videoHeight, spaceX;

        /***************竖屏布局 **********************/
        mLargeView.setZOrderOnTop(true);
        mLargeView.setZOrderMediaOverlay(true);

        if (position == 0) {
            videoHeight = mScreenSize.y;
            videoWidth = mScreenSize.y / 4 * 16 / 9;

            spaceX = mScreenSize.x - videoWidth;

            ViewGroup.LayoutParams params = mLargeView.getLayoutParams() ;
            if(params == null){
                params = new FrameLayout.LayoutParams(spaceX,videoHeight);
            }
            params.width = spaceX;
            params.height = videoHeight;

            mLargeView.setLayoutParams(params);
            mLargeView.setTranslationX(0);
            mLargeView.setTranslationY(0);
            //使用给定的大小重新计算视图的大小。尺寸信息存储在结果中
            mLargeView.getHolder().setFixedSize(spaceX, videoHeight);
            this.mLargeView = mLargeView;
        } else {
            // On a 1920-high portrait screen, small windows are 480 high and 480*16/9=853 wide.
            videoHeight = mScreenSize.y / 4;
            videoWidth =  videoHeight * 16 / 9;

            spaceX = mScreenSize.x - videoWidth;

            ViewGroup.LayoutParams params = mLargeView.getLayoutParams() ;
            if(params == null){
                params = new FrameLayout.LayoutParams(videoWidth,videoHeight);
            }
            params.width = videoWidth;
            params.height = videoHeight;

            mLargeView.setLayoutParams(params);
            mLargeView.setTranslationX(spaceX);
            // As in landscape, the large view is position 0 and small windows start at position
            // 1, at the top.
            mLargeView.setTranslationY((position - 1) * videoHeight);
            //使用给定的大小重新计算视图的大小。尺寸信息存储在结果中
            mLargeView.getHolder().setFixedSize(videoWidth, videoHeight);
        }
    }
    @Override
    protected void setViewEvent(final SurfaceView view) {
        // Every MotionEvent reaches this listener, not only taps; once a swap has made the touched
        // view the recorded mLargeView, later events of that gesture return false at the first
        // check.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(v==mLargeView || v == mFullView){
                    return false ;
                }
                // Under a synced layout only the chair may swap windows; anyone else gets a tip
                // and the event is not consumed.
                if(isSyncGraph() && !mHolder.selfIsChair()){
                    T.showShort(getActivity(),getString(R.string.video_sync_tip));
                    return false ;
                }
                List<RenderViewWrapper> views = switchView((SurfaceView) v);
                // The event is consumed even when no swap happened.
                if(views==null){
                    return true ;
                }
                //窗口是否支持同步，是否是主席，自由模式就不用走此逻辑
                if(isSyncVideo() && mHolder.selfIsChair() && isSyncGraph()){
                    mVdOperator.syncMoveVdList(views);
                }
                return true;
            }
        });
    }

    /**
     * 视频窗口切换
     * @param view 单击之后选中的视频窗口
     */
    private List<RenderViewWrapper> switchView(SurfaceView view){
        // A swap needs the tapped view to be tracked and a large view to exist. The result lists
        // the old large wrapper first and the tapped one second; tapping position 3 gives the old
        // large wrapper position 3 and the tapped one position 0.
        int pos = getViewPos(view);
        //1048572: 未找到
        if(pos != LectureVideo.NOT_FOUND_VALUE && mLargeView != null){

            List<RenderViewWrapper> views = new ArrayList<>();
            boolean landscape = mHolder.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE;

            // The old large view must be moved to the tapped slot first, because laying out a view
            // in the large slot makes it the new mLargeView and the old reference would be lost.
            if(landscape){
                lectureLandscapeLayout(mLargeView,pos);
            }else {
                lecturePortraitLayout(mLargeView,pos);
            }
            // The layout methods do not record positions themselves, so the wrapper's stored
            // position is updated separately.
            updateViewPos(mLargeView,pos);
            // The old large wrapper must be looked up now, because laying out the tapped view at 0
            // reassigns mLargeView.
            RenderViewWrapper v = getRenderView((mLargeView));

            if(landscape){
                lectureLandscapeLayout(view,0);
            }else {
                lecturePortraitLayout(view,0);
            }
            updateViewPos(view,0);

            RenderViewWrapper v1 = getRenderView(view);

            views.add(v);
            views.add(v1);
            return views;
        }
        return null;
    }

    @Override
    protected void addViewToLayout(RenderViewWrapper viewWrapper) {
        // The wrapper is appended without a position, so a later locationView with the automatic
        // position resolves to this wrapper's index.
        mRootContainer.addView(viewWrapper.getSuf());
        mViews.add(viewWrapper);
    }

    protected int getViewsSize(){
        return mViews.size();
    }

    /**
     * The first wrapper whose device id equals vd is returned; vd must not be null, since equals
     * is called on it.
     */
    protected RenderViewWrapper getRenderView(String vd){
        for(RenderViewWrapper w : mViews){
            if(vd.equals(w.getVdId())){
                return w;
            }
        }
        return null;
    }

    /**
     * Views are matched by identity, not equality.
     */
    protected RenderViewWrapper getRenderView(SurfaceView s){
        for(RenderViewWrapper w : mViews){
            if(w.getSuf()==s){
                return w;
            }
        }
        return null;
    }
    @Override
    public int getViewPos(SurfaceView s) {
        for(RenderViewWrapper w : mViews){
            if(w.getSuf()==s){
                return w.getPos();
            }
        }
        return LectureVideo.NOT_FOUND_VALUE;
    }
    @Override
    public void updateViewPos(SurfaceView s, int pos) {
        // Only the first matching wrapper is updated; an untracked view is ignored.
        for(RenderViewWrapper w : mViews){
            if(w.getSuf()==s){
                 w.setPos(pos) ;
                 return ;
            }
        }
    }

    @Override
    public void removeView(SurfaceView s) {
        RenderViewWrapper wrapper = null;
        // The loop keeps the last match. The surface is removed from the container even if it is
        // not tracked, and the remaining positions are not shifted here.
        for(RenderViewWrapper w : mViews){
            if(w.getSuf()==s){
                wrapper =  w;
            }
        }
        mRootContainer.removeView(s);
        if(wrapper!=null){
            mViews.remove(wrapper);
        }
    }

    @Override
    protected int removeView(String vdId,boolean lastAutoShow) {
        RenderViewWrapper wrapper = null;
        for(RenderViewWrapper w : mViews){
            // Every tracked wrapper must have a non-null device id, since equals is called on it.
            if(w.getVdId().equals(vdId)){
                wrapper = w;
            }
        }
        if(wrapper!=null){
            mRootContainer.removeView(wrapper.getSuf());
            mViews.remove(wrapper);

            // When one window remains it is moved to position 0; the returned value is still the
            // removed wrapper's stored position.
            if(lastAutoShow && mViews.size()==1){
                locationView(mViews.get(0),0);
            }
            return wrapper.getPos();
        }
        return LectureVideo.NOT_FOUND_VALUE;
    }
    @Override
    public List<RenderViewWrapper> getViews() {
        // The internal list itself is returned, so changes by the caller alter the layout state.
        return mViews;
    }
    private void clearViews(){
        mViews.clear();
        mRootContainer.removeAllViews();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before release clears every window and releases the shared
        // RemotePlayerManger instance.
        EventBus.getDefault().unregister(this);
        release();
    }

    public List<RenderViewWrapper> refreshViewLayout(int parentStartIndex){

        // A negative start yields an empty list, while the not-found marker yields null.
        if(parentStartIndex<0)return new ArrayList<>();
        if(parentStartIndex == LectureVideo.NOT_FOUND_VALUE){
            KhbLog.e("移动的位置startPos = NOT_FOUND_VALUE");
            return null;
        }
        List<RenderViewWrapper> result = new ArrayList<>();
        int localSize = mViews.size();

        // Only wrappers at position parentStartIndex or later are shifted.
        //遍历小窗口集合
        int i = 0 ;
        // Walks mViews from the end; each wrapper at or after the start position moves down one.
        // For example, with remaining positions 0, 2 and 3 and start 1, position 3 becomes 2 and
        // position 2 becomes 1. The moved wrappers are returned in reverse list order.
        while(i<localSize){
            //从窗口集合的尾部向前遍历
            RenderViewWrapper w = mViews.get(localSize-i-1);
            i++ ;
            if(w.getPos()<parentStartIndex){
                continue;
            }
            int layoutNewIndex = w.getPos()-1;

            locationView(w,layoutNewIndex);
            w.setPos(layoutNewIndex);
            result.add(w);
        }
        return result;
    }

    public void moveView(RenderViewWrapper wrapper,int pos){
        // pos may be the automatic position, which locationView turns into the last index.
        locationView(wrapper,pos);
    }

    public void release() {
        clearViews();
        RemotePlayerManger.getInstance().release();
    }

    public void setMaxOpenVideoNum(int num){
        // Writes the static limit, so every instance sees the new value.
        MAX_OPEN_NUM = num;
    }

    public RenderViewWrapper getRenderView(long cId) {
        // Returns the first wrapper whose client id matches, or null if none does.
        for(RenderViewWrapper w:mViews){
            if(w.getClientId()==cId){
                return w;
            }
        }
        return null;
    }

}
