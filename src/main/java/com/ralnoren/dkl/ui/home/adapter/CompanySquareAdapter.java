/*
 * Binds a list of shop entries to square tiles in a RecyclerView, each tile loading the entry's
 * icon URL with Glide and showing its name. The adapter keeps the caller's list object and reads
 * its size on each call, so changes to that list show after the usual notify calls. A tap on a
 * tile goes to the registered listener with the bound position and entry; with no listener the tap
 * does nothing.
 */
package com.ralnoren.dkl.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean.ListBean.ShopListBean;

import java.util.List;

/**
 * The square's first row: one tile per shop, its icon and name.
 */
public class CompanySquareAdapter extends RecyclerView.Adapter<CompanySquareAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ShopListBean> mList;
    private OnCompanySquareItemClickListener mListener;

    public CompanySquareAdapter(Context context, List<ShopListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnCompanySquareItemClickListener(OnCompanySquareItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_company_square, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is captured when the tile is bound, so the listener gets the index as of that
        // bind, not a later one.
        ShopListBean bean = mList.get(position);
        holder.bind(mContext, bean.getIconcarouselURL(), bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.companySquareItemClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Package-visible and static so that CompanySquareTwoAdapter can reuse the same holder and
     * tile layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Looks up both views on every bind; the placeholder drawable shows until Glide has loaded
         * image.
         */
        void bind(Context context, String image, String name) {
            Glide.with(context).load(image).apply(RequestOptions.placeholderOf(R.drawable.image_err))
                    .into((ImageView) itemView.findViewById(R.id.item_img));
            ((TextView) itemView.findViewById(R.id.item_name)).setText(name);
        }
    }

    public interface OnCompanySquareItemClickListener {
        void companySquareItemClick(int position, ShopListBean shopListBean);
    }
}
