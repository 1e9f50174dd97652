/*
 * Shows group rows in the item_department_user_list layout. Each holder sets its section bar text
 * to talk_group once, when it is created. The bind step shows that bar only for a bean flagged
 * first, so a run of groups gets one heading above its first entry. Taps report the group at the
 * holder's current adapter position.
 */
package com.ralnoren.dkl.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.group.GroupBean;
import com.ralnoren.dkl.utils.PictrueUtils;

import java.util.List;

/**
 * Group rows: a text avatar and the name; a group flagged first also shows the "group" section bar.
 */
public class ContactGroupListAdapter extends RecyclerView.Adapter<ContactGroupListAdapter.ItemViewHolder> {
    private final Context context;
    private final List<GroupBean> groupList;
    private OnItemClickListener onItemClickListener;

    public ContactGroupListAdapter(Context context, List<GroupBean> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_department_user_list, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION taps, which happen while the row is being removed or laid out again, are
            // ignored.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(position, groupList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        GroupBean bean = groupList.get(position);
        // A null name becomes an empty string, so the substring below cannot fail.
        String name = bean.getName() == null ? "" : bean.getName();
        holder.title.setText(name);
        // The avatar shows the last two characters of the name. Example: "abcd" shows "cd", and
        // names of up to two characters are shown whole.
        holder.avatar.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
        holder.avatar.setBackground(PictrueUtils.getBgDrawable(context));
        // Set on every bind because holders are recycled between first and non-first groups.
        holder.header.setVisibility(bean.isFirst() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView avatar;
        final TextView title;
        final View header;

        ItemViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.tv_header);
            title = view.findViewById(R.id.tv_title);
            header = view.findViewById(R.id.ll_header);
            ((TextView) view.findViewById(R.id.tv_header_content)).setText(R.string.talk_group);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, GroupBean bean);
    }
}
