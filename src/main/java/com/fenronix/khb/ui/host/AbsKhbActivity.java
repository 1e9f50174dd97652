package com.fenronix.khb.ui.host;

import android.content.res.Configuration;
import android.support.v4.app.Fragment;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.ui.base.BaseActivity;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.lecture.LectureVideo;

/**
 * 会议界面基类: hosts the video wall (LectureVideo) in R.id.video_layout; the menu and panels
 * reach it through mVideoController.
 */
public abstract class AbsKhbActivity extends BaseActivity {
    protected VideoController mVideoController;

    @Override
    protected void initView() {
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.video_layout);
        if (restored instanceof LectureVideo) {
            mVideoController = (LectureVideo) restored;
            return;
        }
        LectureVideo lectureVideo = new LectureVideo();
        mVideoController = lectureVideo;
        getSupportFragmentManager().beginTransaction().add(R.id.video_layout, lectureVideo).commit();
    }

    @Override
    protected void initData() {
        Holder.getInstance().setScreenOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void initCore() {
    }
}
