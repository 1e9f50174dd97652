/*
 * Builds a vertical list of one header row followed by one row per featured section in
 * featBeanlist. Adapter position 0 is the header view given through addHeader, and every later
 * position p shows section p - 1. getItemViewType alternates the row style: even positions get the
 * long style and odd ones the small style. Each section row gets a fresh horizontal RecyclerView
 * backed by a FeaturedDetailsLongAdapter or FeaturedDetailsSmallAdapter over that section's items,
 * and its "more" label opens FeaturedMoreAactivity. Until addHeader is called, getItemCount is
 * zero.
 */
package com.ralnoren.dkl.adapter.find.featured;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.EmptyViewHolder;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.find.FeaturedDetailsBean;
import com.ralnoren.dkl.ui.find.featured.FeaturedMoreAactivity;

import java.util.ArrayList;
import java.util.List;

public class FeaturedDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values must match the literals 0, 1 and 2 that getItemViewType returns.
     */
    private static final int HEADER_TYPE = 0;
    private static final int CONTENT_LONG_TYPE = 1;
    private static final int CONTENT_SMALL_TYPE = 2;
    private View headerView;
    private boolean hasHead = true;
    private boolean hasRoot = true;
    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * Overwritten on every bind, so it holds only the most recently bound section's adapter.
     */
    private FeaturedDetailsSmallAdapter mFeaturedDetailsSmallAdapter;
    private FeaturedDetailsLongAdapter mMFeaturedDetailsLongAdapter;

    private OnItemContentClickListener onItemClickListener;

    private List<FeaturedDetailsBean.AdvertPosilBean> featBeanlist;

    private ArrayList<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advertSmallBeanList = new ArrayList<>();
    private ArrayList<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advertLongBeanList = new ArrayList<>();


    public FeaturedDetailsListAdapter(List<FeaturedDetailsBean.AdvertPosilBean> featBeanlist, Context mContext) {
        this.featBeanlist = featBeanlist;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wraps the single headerView instance, which addHeader must already have set.
        if (viewType == HEADER_TYPE) return new HeaderViewHoler(headerView);
        View view;
        // Both row styles inflate the same layout; they differ only in holder class and nested
        // adapter.
        if (viewType == CONTENT_LONG_TYPE) {
            view = layoutInflater.inflate(R.layout.item_featured_details, parent, false);
            return new FindLongViewHoler(view);
        } else if (viewType == CONTENT_SMALL_TYPE) {
            view = layoutInflater.inflate(R.layout.item_featured_details, parent, false);
            return new FindSmallViewHoler(view);
        }
        view = layoutInflater.inflate(R.layout.item_empty, parent, false);
        return new EmptyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Skips the header row: adapter position 1 reads featBeanlist index 0.
        final int finalPosition = position - 1;
        // A new manager is created on each bind because a LayoutManager can be attached to only
        // one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        if (holder instanceof FindSmallViewHoler) {
            // Hides the divider only above the first section, which always uses the small style
            // because position 1 is odd.
            if (finalPosition == 0){
                ((FindSmallViewHoler) holder).viewLine.setVisibility(View.GONE);

            } else {
                ((FindSmallViewHoler) holder).viewLine.setVisibility(View.VISIBLE);
            }
            FindSmallViewHoler holer = ((FindSmallViewHoler) holder);

            holer.tvName.setText(featBeanlist.get(finalPosition).getName());
            mFeaturedDetailsSmallAdapter = new FeaturedDetailsSmallAdapter(featBeanlist.get(finalPosition).getAdvert_all(), mContext);
            holer.recycleList.setLayoutManager(manager);
            holer.recycleList.setAdapter(mFeaturedDetailsSmallAdapter);

            holer.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the section index, not the adapter position.
                    initIntent(finalPosition);
                }
            });

        } else if (holder instanceof FindLongViewHoler) {

            FindLongViewHoler holer = (FindLongViewHoler) holder;
            holer.tvName.setText(featBeanlist.get(finalPosition).getName());
            mMFeaturedDetailsLongAdapter = new FeaturedDetailsLongAdapter(featBeanlist.get(finalPosition).getAdvert_all(), mContext);
            holer.recycleList.setLayoutManager(manager);
            holer.recycleList.setAdapter(mMFeaturedDetailsLongAdapter);
            holer.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initIntent(finalPosition);
                }
            });
        }
    }

    //跳转更多页面
    private void initIntent(int position) {
        Intent intent = new Intent(mContext, FeaturedMoreAactivity.class);
        // Sends the section's name as "title" and its zero-based index in featBeanlist as
        // "finalPosition".
        intent.putExtra("title", featBeanlist.get(position).getName());
        intent.putExtra("finalPosition", position);
        mContext.startActivity(intent);

    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 0;
        }
        // Even adapter positions use the long style and odd ones the small style, e.g. positions
        // 1, 2, 3 give small, long, small for sections 0, 1, 2.
        if (position % 2 == 0) {
            return 1;
         }else {
            return 2;
        }

    }

    @Override
    public int getItemCount() {
        // With no header the list reports no rows at all, even when featBeanlist has sections.
        if (headerView == null) return 0;
        // One extra row for the header, e.g. 4 sections give 5 rows.
        return featBeanlist.size() + 1;
    }

    public void setOnItemClickListener(OnItemContentClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemContentClickListener {
        void onItemClick(int position, ConfBean confBean, boolean b, boolean territoryEnable);
    }

    /**
     * Only stores the view and sends no change notification itself.
     */
    public void addHeader(View headerView) {
        this.headerView = headerView;
    }

    static class HeaderViewHoler extends RecyclerView.ViewHolder {
        HeaderViewHoler(View view) {
            super(view);
        }
    }


    /**
     * Small-style row; its view_line divider is hidden for the first section.
     */
    static class FindSmallViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.recycle_list)
        RecyclerView recycleList;


        FindSmallViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Long-style row; it binds no divider, so the layout's view_line keeps its default visibility.
     */
    static class FindLongViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.recycle_list)
        RecyclerView recycleList;


        FindLongViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
