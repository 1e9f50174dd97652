/*
 * Shows a list of company shops in a RecyclerView, one row per UserShopBean, each with an image
 * loaded through Glide, a name and a share description. Data arrives all at once through
 * udpateCompanyData, which replaces the list and redraws every row. Taps on a row go to the
 * listener registered with setOnCompanyItemClickListener, together with the row position and its
 * bean.
 */
package com.ralnoren.dkl.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.ralnoren.dkl.ui.home.bean.UserShopBean;
import com.ralnoren.dkl.ui.home.bean.UserShopListBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserShopBean> userShopList = new ArrayList<>();
    private int facticity;
    private Context mContext;
    private OnCompanyItemClickListener onCompanyItemClickListener;

    public CompanyShowAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Swaps in the list object from data rather than copying it, so later changes to that list
     * show up here after the next redraw.
     */
    public void udpateCompanyData(UserShopListBean data) {
        this.facticity = data.getFacticity();
        this.userShopList = data.getList();
        notifyDataSetChanged();
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent means the row's layout parameters from the XML root are not
        // applied against the RecyclerView.
        View view = View.inflate(mContext, R.layout.item_company_layout, null);
        return new CompanyShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyShowViewHolder companyHolder = (CompanyShowViewHolder) holder;
        UserShopBean userShopBean = userShopList.get(position);
        // The error drawable is shown as a placeholder until the image URL loads.
        Glide.with(mContext).load(userShopBean.getBannercarouselURL()).apply(RequestOptions.placeholderOf(R.drawable.image_err)).into(companyHolder.mItemImg);
        companyHolder.mItemName.setText(userShopBean.getName());
        // A new listener is set on every bind, so a recycled row always reports its current
        // position and bean.
        companyHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be registered before any
                // row can be tapped.
                onCompanyItemClickListener.companyItemClick(position, userShopBean);
            }
        });
        companyHolder.mNormalShow.setText(userShopBean.getShare_describe());
    }

    @Override
    public int getItemCount() {
        // A list left null by udpateCompanyData counts as empty, giving 0 rows instead of an
        // exception.
        if (this.userShopList != null && this.userShopList.size() > 0) {
            return this.userShopList.size();
        } else {
            return 0;
        }
    }

    static class CompanyShowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        ImageView mItemImg;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.tv_normal_show)
        TextView mNormalShow;

        CompanyShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        this.onCompanyItemClickListener = onCompanyItemClickListener;
    }

    public interface OnCompanyItemClickListener {
        void companyItemClick(int pos, UserShopBean userShopBean);
    }

}
