/*
 * Fills advert rows from CommonAdapter's dateList. Each row shows the main title, the subtitle and
 * an icon loaded with Glide and rounded by GlideRoundTransform. The holder finds its views once,
 * and each bind reads the bean at its position.
 */
package com.ralnoren.dkl.adapter.find.service;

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
import com.ralnoren.dkl.bean.find.GetAdListBean;
import com.ralnoren.dkl.utils.GlideRoundTransform;

import java.util.List;

/**
 * Advert rows of the services page: icon, main title and subtitle.
 */
public class ServiceListAdapter extends CommonAdapter<GetAdListBean.AdvertInfoListBean> {

    public ServiceListAdapter(Context context, List<GetAdListBean.AdvertInfoListBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_find_advert layout must provide iv_icon, tv_title and tv_subtitle for the
        // holder below.
        return new ItemViewHolder(layoutInflater.inflate(R.layout.item_find_advert, parent, false));
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        GetAdListBean.AdvertInfoListBean bean = dateList.get(position);
        itemViewHolder.tvTitle.setText(bean.getMain_title());
        itemViewHolder.tvSubtitle.setText(bean.getSubtitle());
        // Without images the icon view is cleared, so a recycled row does not keep an earlier
        // advert's icon.
        if (bean.getImages() != null) {
            Glide.with(context).load(bean.getImages().getIconImg())
                    .apply(new RequestOptions().transform(new GlideRoundTransform())).into(itemViewHolder.ivIcon);
        } else {
            Glide.with(context).clear(itemViewHolder.ivIcon);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvSubtitle;

        ItemViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSubtitle = view.findViewById(R.id.tv_subtitle);
        }
    }
}
