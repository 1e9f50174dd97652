package com.ralnoren.dkl.adapter.find.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.find.service.ServiceListAdapter;
import com.ralnoren.dkl.bean.find.GetAdListBean;

import java.util.List;

/**
 * Search results: advert rows like the services page; a row flagged first shows the results
 * heading above it.
 */
public class SerchDetailsAdapter extends ServiceListAdapter {

    public SerchDetailsAdapter(Context context, List<GetAdListBean.AdvertInfoListBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onCommonBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.tv_header).setVisibility(dateList.get(position).isFirst() ? View.VISIBLE : View.GONE);
    }
}
