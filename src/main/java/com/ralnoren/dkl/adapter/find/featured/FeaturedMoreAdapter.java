/*
 * Shows one row per advert, using the context, layoutInflater and dateList supplied by
 * CommonAdapter. Each row shows the main title and an image loaded with Glide and rounded by
 * GlideRoundTransform. The image method picks which image URL to load. It uses the middle image by
 * default, and a subclass can override it to use another field.
 */
package com.ralnoren.dkl.adapter.find.featured;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.utils.GlideRoundTransform;

import java.util.List;

/**
 * All adverts of one featured section, one row each: middle-size image and main title.
 */
public class FeaturedMoreAdapter extends CommonAdapter<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> {

    public FeaturedMoreAdapter(Context context, List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.item_find_advert, parent, false));
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean bean = dateList.get(position);
        itemViewHolder.tvTitle.setText(bean.getMain_title());
        // With no images the view is cleared, so a recycled holder does not keep a picture from an
        // earlier row.
        if (bean.getImages() != null) {
            Glide.with(context).load(image(bean.getImages()))
                    .apply(new RequestOptions().transform(new GlideRoundTransform())).into(itemViewHolder.ivIcon);
        } else {
            Glide.with(context).clear(itemViewHolder.ivIcon);
        }
    }

    /**
     * Called only when the advert's images are non-null. Override it to choose a different image
     * size.
     */
    protected String image(FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean.ImagesBean images) {
        return images.getMiddleImg();
    }

    /**
     * The row's views are looked up once per holder, then reused on every bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        ItemViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
