/*
 * Shows one featured section's items as horizontal cards, each with a rounded middle-size image
 * and a title. Tapping a card's ll_details area opens CommonWebActivity at a page on
 * CommonData.mainUrl chosen by the item's serial, with the item's main title as header. There is a
 * single view type, and a null item list counts as empty.
 */
package com.ralnoren.dkl.adapter.find.featured;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.ui.CommonWebActivity;
import com.ralnoren.dkl.utils.GlideRoundTransform;

import java.util.List;

public class FeaturedDetailsLongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advBeanlist;

    public FeaturedDetailsLongAdapter(List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advBeanlist, Context mContext) {
        this.advBeanlist = advBeanlist;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every card uses the long item layout, and viewType is not consulted.
        view = layoutInflater.inflate(R.layout.item_featured_details_long, parent, false);

        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof DetailViewHolder) {
            DetailViewHolder holder1 = (DetailViewHolder) holder;
            holder1.tvNameLong.setText(advBeanlist.get(position).getMain_title());
            // The image passes through GlideRoundTransform(5) before it is shown, and a new
            // options object is built on each bind.
            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
            Glide.with(mContext).load(advBeanlist.get(position).getImages().getMiddleImg()).apply(options).into(holder1.imgIcnLong);

            // The listener reads advBeanlist at click time, using the position captured when the
            // card was bound.
            holder1.details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                    // Builds the link from the item's serial, e.g. serial 42 gives mainUrl
                    // followed by /find/index.html?cid=42.
                    intent.putExtra("url", CommonData.mainUrl + "/find/index.html?cid=" + advBeanlist.get(position).getSerial());
                    intent.putExtra("header", advBeanlist.get(position).getMain_title());
                    mContext.startActivity(intent);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards instead of failing.
        if (advBeanlist != null) return advBeanlist.size();
        return 0;
    }


    /**
     * Holder for one card; ButterKnife fills its fields through the matching _ViewBinding class.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_details)
        RelativeLayout details;
        @BindView(R.id.img_icnLong)
        ImageView imgIcnLong;
        @BindView(R.id.tv_nameLong)
        TextView tvNameLong;


        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
