/*
 * Shows ConfBean items as conference rows on the home screen, each with start time, name and cid,
 * a start button or a flag icon picked by conference status, and an optional section header. The
 * list given to the constructor is kept by reference, so callers change it in place and then
 * notify the adapter. Taps on the start button and on the row body both go to the listener set
 * through setOnItemClickListener, which has to be set before any row is tapped.
 */
package com.ralnoren.dkl.ui.home.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.confList.ConfListAdapter;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.utils.TextUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 首页普通会议adapter
 */
public class SimpleConfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller and may be null, in which case getItemCount reports zero.
     */
    private List<ConfBean> confBeanlist;
    private ConfListAdapter.OnItemContentClickListener onItemClickListener;
    private Context mContext;

    public SimpleConfListAdapter(List<ConfBean> confBeanlist,Context mContext) {
        this.confBeanlist = confBeanlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflated without a parent, so the row is not attached here; the RecyclerView attaches it
        // when it lays out the holder.
        View view = View.inflate(mContext, R.layout.item_recycler_view,null);
        return new SimpleConfListAdapter.ConfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Position and bean are captured as finals for the click listeners below, and each bind
        // replaces both listeners because holders are reused.
        final int finalPos = position;
        final ConfBean confBean = confBeanlist.get(position);
        ConfViewHolder confHolder = (ConfViewHolder) viewHolder;
        //时间格式化
        Calendar calendar = null;
        calendar = TextUtils.normalParseTime(confBean.getStart_time());
        confHolder.confTime.setText(TextUtils.getNormalTime(calendar));
        confHolder.confName.setText(confBean.getName());
        confHolder.confId.setText(com.ralnoren.dkl.utils.TextUtils.addFlag(confBean.getCid()));
        // Visibility is set in each listed case because holders are recycled: for status 2 and 5
        // the start button shows and the flag hides, and for 1 the start button shows only when
        // isToDay holds, otherwise the flag. Any other status leaves both views as an earlier bind
        // left them.
        switch (confBean.getConf_status()){
            case 1:
                confHolder.confStart.setVisibility(View.GONE);
                confHolder.ivFlag.setVisibility(View.VISIBLE);
                if (TextUtils.isToDay(confBean.getStart_time())) {
                    confHolder.confStart.setVisibility(View.VISIBLE);
                    confHolder.ivFlag.setVisibility(View.GONE);
                } else {
                    confHolder.confStart.setVisibility(View.GONE);
                    confHolder.ivFlag.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                confHolder.confStart.setVisibility(View.VISIBLE);
                confHolder.ivFlag.setVisibility(View.GONE);
                break;
            case 5:
                confHolder.confStart.setVisibility(View.VISIBLE);
                confHolder.ivFlag.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Only rows marked first show a header; for status 1 its text is the start time from
        // parseTime, for 2 and 5 a fixed string resource, and for other statuses the header shows
        // whatever text it last held.
        if (confBean.isFirst()) {
            confHolder.llTitleName.setVisibility(View.VISIBLE);
            switch (confBean.getConf_status()) {
                case 1:
                    confHolder.tvTitleName.setText(com.ralnoren.dkl.utils.TextUtils.parseTime(confBean.getStart_time()));
                    break;
                case 2:
                    confHolder.tvTitleName.setText(R.string.in_progress);
                    break;
                case 5:
                    confHolder.tvTitleName.setText(R.string.periodic_meeting);

                    break;
                default:
                    break;
            }
        } else {
            confHolder.llTitleName.setVisibility(View.GONE);
        }

        // The start button reports isStart true and isDetail false, and the row body reverses
        // both, so the listener tells the two taps apart by these flags.
        confHolder.confStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(finalPos, confBean, true, false);
            }
        });

        confHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(finalPos, confBean, false, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero.
        if (confBeanlist != null && confBeanlist.size() > 0){
            return confBeanlist.size();
        }else {
            return 0;
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields from
     * the inflated row.
     */
    static class ConfViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.ll_title_name)
        LinearLayout llTitleName;
        @BindView(R.id.conf_time)
        TextView confTime;
        @BindView(R.id.conf_name)
        TextView confName;
        @BindView(R.id.conf_id)
        TextView confId;
        @BindView(R.id.conf_start)
        TextView confStart;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        ConfViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ConfListAdapter.OnItemContentClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemContentClickListener {
        void onItemClick(int position, ConfBean confBean, boolean isStart, boolean isDetail);
    }
}
