package com.ralnoren.dkl.adapter.find.classification;

import android.content.Context;

import com.ralnoren.dkl.adapter.find.featured.FeaturedMoreAdapter;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;

import java.util.List;

/**
 * Right list of the categories page: the adverts of the chosen category, icon and main title.
 */
public class RightIntroductionAdapter extends FeaturedMoreAdapter {

    public RightIntroductionAdapter(Context context, List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected String image(FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean.ImagesBean images) {
        return images.getIconImg();
    }
}
