/*
 * Drives a ViewPager carousel of banner images that seems endless: getCount reports
 * Integer.MAX_VALUE whenever a list is set, and instantiateItem folds each page position back onto
 * the list with a modulo, so the same banners repeat as the user swipes. Each page is a plain
 * ImageView filled by Glide, and tapping it opens CommonWebActivity with that banner's link and
 * name. addAll swaps the contents, and because getItemPosition answers POSITION_NONE, every live
 * page is rebuilt.
 */
package com.ralnoren.dkl.adapter.find.featured;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnoren.dkl.bean.find.FeaturedBannerBean;
import com.ralnoren.dkl.ui.CommonWebActivity;

import java.util.List;

public class BannerViewpagerAdapter extends PagerAdapter {
    private List<FeaturedBannerBean.ArrBean> images;
    private Context context;

    public BannerViewpagerAdapter(List<FeaturedBannerBean.ArrBean> images, Context context) {
        this.context = context;
        this.images = images;
    }

    /**
     * Clears and refills the list object given to the constructor, so the caller's list changes as
     * well.
     */
    public void addAll(List<FeaturedBannerBean.ArrBean> list) {
        images.clear();
        images.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so replaced
        // banners appear at once.
        return POSITION_NONE;
    }



    @Override
    public int getCount() {
        return images != null?Integer.MAX_VALUE:0;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        int newPosition=position;

        if (images!=null && images.size()!=0){
            // Maps the huge pager index onto the list, e.g. position 7 with 3 banners gives index
            // 1.
            newPosition = position%images.size();
        }

        if (newPosition<0){

            newPosition=newPosition+images.size();

        }
        final int finalPosition=newPosition;
        if (images.size()>0){
            ImageView imageView=new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(images.get(newPosition).getImage()).into(imageView);
            container.addView(imageView,0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (images.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    // The index is reduced modulo the size at click time, because addAll may have
                    // shortened the list after this page was built.
                    intent.putExtra("url",images.get(finalPosition%images.size()).getUrl());
                    intent.putExtra("header",images.get(finalPosition%images.size()).getName());
                    //传递广告类型进去
                    intent.putExtra("type","banner");                        context.startActivity(intent);

                }
            });
            return imageView;
        }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
