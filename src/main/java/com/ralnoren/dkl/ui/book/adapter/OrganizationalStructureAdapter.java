/*
 * Lists OrganizationalStructureBean.ListBean entries as rows that show only each entry's name.
 * Rows are inflated from item_organizational_structure in onCommonCreateViewHolder and filled in
 * onCommonBindViewHolder from dateList at the given position.
 */
package com.ralnoren.dkl.ui.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.bean.contact.OrganizationalStructureBean;

import java.util.List;

public class OrganizationalStructureAdapter extends CommonAdapter<OrganizationalStructureBean.ListBean> {


    public OrganizationalStructureAdapter(Context context, List<OrganizationalStructureBean.ListBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_organizational_structure, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ItemViewHolder) {
            OrganizationalStructureBean.ListBean listBean = dateList.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // getName goes into the TextView as is; every bind sets it, so a recycled row never
            // keeps an earlier name.
            String name = listBean.getName();

            itemViewHolder.name.setText(name);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;

        /**
         * ButterKnife.bind fills the name field from the inflated row as soon as the holder is
         * built.
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
