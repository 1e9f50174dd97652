/*
 * Same tile list as CompanySquareAdapter, reusing its ViewHolder and item layout, but each tile
 * loads the entry's middle carousel URL instead of the icon URL. Taps reach this class's own
 * listener with the bound position and entry, and are ignored while none is set.
 */
package com.ralnoren.dkl.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.ui.home.bean.UserShopGoodBean.ListBean.ShopListBean;

import java.util.List;

/**
 * The square's second row: one tile per good, its picture and name.
 */
public class CompanySquareTwoAdapter extends RecyclerView.Adapter<CompanySquareAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ShopListBean> mList;
    private OnCompanySquareItemClickListener mListener;

    public CompanySquareTwoAdapter(Context context, List<ShopListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnCompanySquareItemClickListener(OnCompanySquareItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public CompanySquareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanySquareAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_company_square, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CompanySquareAdapter.ViewHolder holder, int position) {
        ShopListBean bean = mList.get(position);
        holder.bind(mContext, bean.getMiddlecarouselURL(), bean.getName());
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
     * A separate type from CompanySquareAdapter's listener with the same method, so one
     * implementation fits both adapters only if it implements both interfaces.
     */
    public interface OnCompanySquareItemClickListener {
        void companySquareItemClick(int position, ShopListBean shopListBean);
    }
}
