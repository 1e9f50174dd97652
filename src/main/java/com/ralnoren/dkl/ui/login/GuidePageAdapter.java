/*
 * ViewPager adapter over a fixed list of ImageViews created in advance. Each page position shows
 * the same view instance every time.
 */
package com.ralnoren.dkl.ui.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class GuidePageAdapter extends PagerAdapter {
    private List<ImageView> imageViews;

    public GuidePageAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        if (imageViews != null) {
            return imageViews.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pre-built view is added and also returned as the page key, which is what lets
        // isViewFromObject compare by identity. Because one view can have only one parent, it must
        // have been removed by destroyItem before being added again.
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Reference equality works because instantiateItem returns the view itself as the key.
        return arg0 == arg1;
    }

}
