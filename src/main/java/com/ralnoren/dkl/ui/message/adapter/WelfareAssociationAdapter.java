/*
 * Shows a list of shop entries in a RecyclerView, one card per entry with a picture and a
 * promotional line, and reports taps to a listener the caller supplies. The constructor keeps the
 * given list by reference, so later changes to that list appear once the adapter is told to
 * refresh. Every card is inflated from the same layout, its views are bound through the holder's
 * ButterKnife fields, and it is filled in onBindViewHolder.
 */
package com.ralnoren.dkl.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.home.bean.UserShopBean;

import java.util.ArrayList;
import java.util.List;

public class WelfareAssociationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UserShopBean> userShopList = new ArrayList<>();
    private OnWelfareAssociationItemClickListener onWelfareAssociationItemClickListener;

    public WelfareAssociationAdapter(Context mContext, List<UserShopBean> userShopList) {
        this.mContext = mContext;
        this.userShopList = userShopList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so layout attributes on the item layout's root element are not
        // applied.
        View view = View.inflate(mContext, R.layout.item_welfare_association, null);
        return new CompanyShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyShowViewHolder companyHolder = (CompanyShowViewHolder) holder;
        // The entry is looked up by adapter position, and the header icon shows as a placeholder
        // until Glide finishes loading its picture.
        final UserShopBean userShopBean = userShopList.get(position);
        //初始化图片
        Glide.with(mContext).load(userShopBean.getBannercarouselURL()).apply(RequestOptions.
                placeholderOf(R.mipmap.icon_header)).into(companyHolder.mItemImg);
        //宣传语
        companyHolder.mItemName.setText(userShopBean.getShare_describe());

        // A new click listener is set on each bind. It captures this bind's position and entry and
        // passes them to the listener set through setOnWelfareAssociationItemClickListener.
        companyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWelfareAssociationItemClickListener.welfareAssociationItemClick(position, userShopBean);
            }
        });
    }

    static class CompanyShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView mItemImg;
        @BindView(R.id.item_name)
        TextView mItemName;

        CompanyShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for card taps, receiving the tapped position and its entry.
     */
    public interface OnWelfareAssociationItemClickListener {
        void welfareAssociationItemClick(int position, UserShopBean userShopBean);
    }

    public void setOnWelfareAssociationItemClickListener(OnWelfareAssociationItemClickListener onWelfareAssociationItemClickListener) {
        this.onWelfareAssociationItemClickListener = onWelfareAssociationItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty, so a null list simply shows no cards.
        if (userShopList != null && userShopList.size() > 0) {
            return userShopList.size();
        }
        return 0;
    }

}
