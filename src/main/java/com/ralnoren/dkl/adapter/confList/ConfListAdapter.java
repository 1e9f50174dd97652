/*
 * Drives one RecyclerView with three kinds of rows. Positions 0 to n-1 hold the views given to
 * addRootView, position n holds the header, and each later position holds one conference of
 * confBeanList. getItemViewType encodes each root view as TYPE_ROOT plus its index, so
 * onCreateViewHolder can fetch that exact view back. All header buttons share one listener that
 * reports to OnHeaderItemClickListener. Conference rows report to OnItemContentClickListener. The
 * header's room name and id are read from SpUtils on every bind.
 */
package com.ralnoren.dkl.adapter.confList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.ConfBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议列表adapter: the root views (the banner) first, then the header (shortcuts, own room,
 * support), then one row per conference.
 */
public class ConfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    /**
     * Root view types are 100 plus the root index, so they stay apart from the header and item
     * types 1 and 2.
     */
    private static final int TYPE_ROOT = 100;
    /**
     * Kept by reference from the constructor, so a caller that changes this list must also call a
     * notify method.
     */
    private final List<ConfBean> confBeanList;
    private final Context mContext;
    /**
     * Each entry gets its own view type and is wrapped directly as a row, so every added view is
     * shown exactly once, in the order it was added.
     */
    private final List<View> rootViews = new ArrayList<>();
    private OnItemContentClickListener onItemClickListener;
    private OnHeaderItemClickListener onHeaderItemClickListener;

    public ConfListAdapter(List<ConfBean> confBeanList, Context context) {
        this.confBeanList = confBeanList;
        this.mContext = context;
    }

    public void addRootView(View view) {
        rootViews.add(view);
        // A full refresh is needed because adding a root view shifts the header and every
        // conference row down by one position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with one root view: position 0 gives type 100, position 1 gives the header, and
        // position 2 onward gives conference rows.
        if (position < rootViews.size()) {
            return TYPE_ROOT + position;
        }
        return position == rootViews.size() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The 1 counts the header, which is always present, so an empty conference list still
        // shows the root views and the header.
        return rootViews.size() + 1 + confBeanList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_ROOT) {
            // Reverses the encoding in getItemViewType, so type 101 returns rootViews.get(1)
            // wrapped in a plain holder.
            return new RecyclerView.ViewHolder(rootViews.get(viewType - TYPE_ROOT)) {
            };
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(inflater.inflate(R.layout.item_conf_list, parent, false));
        }
        View view = inflater.inflate(R.layout.item_conf_list_header, parent, false);
        // One listener serves all eight header buttons and tells them apart by view id. The four
        // shortcut views reach the else branch and report their tag.
        View.OnClickListener listener = v -> {
            if (onHeaderItemClickListener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.tv_room_invite) {
                onHeaderItemClickListener.onSendJoin();
            } else if (id == R.id.tv_room_edit) {
                onHeaderItemClickListener.onEditConf();
            } else if (id == R.id.tv_room_start) {
                onHeaderItemClickListener.onStartConf();
            } else if (id == R.id.tv_support) {
                onHeaderItemClickListener.onSupportConf();
            } else {
                onHeaderItemClickListener.onListClick((Integer) v.getTag());
            }
        };
        // Each shortcut's tag is its index in this array: 0 join, 1 create conference, 2 create
        // live, 3 contacts. The Integer cast in the listener depends on these tags.
        int[] ids = {R.id.tv_join_conf, R.id.tv_create_conf, R.id.tv_create_live, R.id.tv_contacts};
        for (int i = 0; i < ids.length; i++) {
            view.findViewById(ids[i]).setTag(i);
            view.findViewById(ids[i]).setOnClickListener(listener);
        }
        // These four buttons have no tag; the listener matches them by id before it reaches the
        // tag branch.
        for (int id : new int[]{R.id.tv_room_invite, R.id.tv_room_edit, R.id.tv_room_start, R.id.tv_support}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER) {
            // Read on each bind, so a rebind of the header shows whatever user info is stored at
            // that moment.
            UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
            ((TextView) holder.itemView.findViewById(R.id.tv_room_name)).setText(userInfo.getConf_name());
            ((TextView) holder.itemView.findViewById(R.id.tv_room_id)).setText(TextUtils.addFlag(userInfo.getSelf_conf()));
        } else if (type == TYPE_ITEM) {
            // Removes the root views and the header from the position. Example: with one root
            // view, position 2 becomes index 0.
            int index = position - rootViews.size() - 1;
            ConfBean confBean = confBeanList.get(index);
            ItemHolder item = (ItemHolder) holder;
            String title = null;
            // Only a conference flagged first gets a title. Status 1 shows its parsed start time,
            // 2 shows in progress and 5 shows periodic meeting. Any other status, or a row not
            // flagged first, leaves the title null, which bind hides.
            if (confBean.isFirst()) {
                switch (confBean.getConf_status()) {
                    case 1:
                        title = TextUtils.parseTime(confBean.getStart_time());
                        break;
                    case 2:
                        title = mContext.getString(R.string.in_progress);
                        break;
                    case 5:
                        title = mContext.getString(R.string.periodic_meeting);
                        break;
                    default:
                        break;
                }
            }
            item.bind(title, confBean.getName(), confBean.getStart_time(), confBean.getCid(), confBean.getConf_status());
            // Both listeners are set again on each bind and pass the list index with the
            // conference. The start button sends isStart true and a tap on the whole row sends
            // isDetail true. Unlike the header, these taps call the listener directly, so it must
            // be set before rows can be tapped.
            item.confStart.setOnClickListener(v -> onItemClickListener.onItemClick(index, confBean, true, false));
            item.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(index, confBean, false, true));
        }
    }

    /**
     * A conference or live row: day/status title, name, start time and id, and the start button,
     * shown while it runs, when periodic, or when it starts today.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tvTitleName;
        final TextView confName;
        final TextView confTime;
        final TextView confStart;

        ItemHolder(View view) {
            super(view);
            tvTitleName = view.findViewById(R.id.tv_title_name);
            confName = view.findViewById(R.id.conf_name);
            confTime = view.findViewById(R.id.conf_time);
            confStart = view.findViewById(R.id.conf_start);
        }

        /**
         * A null title hides the title line. The time line is the formatted start time, two spaces
         * and the flagged id. The start button shows for status 2 or 5, or for status 1 when the
         * start time is today. Example: status 1 starting on another day hides the button.
         */
        void bind(String title, String name, String startTime, String cid, int status) {
            tvTitleName.setText(title);
            tvTitleName.setVisibility(title == null ? View.GONE : View.VISIBLE);
            confName.setText(name);
            confTime.setText(TextUtils.getNormalTime(TextUtils.normalParseTime(startTime)) + "  " + TextUtils.addFlag(cid));
            boolean canStart = status == 2 || status == 5 || (status == 1 && TextUtils.isToDay(startTime));
            confStart.setVisibility(canStart ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemContentClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnHeaderItemClickListener(OnHeaderItemClickListener onHeaderItemClickListener) {
        this.onHeaderItemClickListener = onHeaderItemClickListener;
    }

    /**
     * position is the index in the conference list, not the adapter position.
     */
    public interface OnItemContentClickListener {
        void onItemClick(int position, ConfBean confBean, boolean isStart, boolean isDetail);
    }

    public interface OnHeaderItemClickListener {
        void onSendJoin();

        void onEditConf();

        void onStartConf();

        /**
         * 0 join a conference, 1 new conference, 2 new live, 3 contacts.
         */
        void onListClick(int position);

        void onSupportConf();

        void onControllerStart();
    }
}
