/*
 * Lays out a grid of group members. Positions 0 to size-1 are members, position size is the add
 * cell, and position size+1 is the remove cell, which exists only when isManager is set. The click
 * handler and onBindViewHolder branch on the same position ranges, so they must stay in step with
 * getItemCount. The click handler reads the live adapter position at tap time.
 */
package com.ralnoren.dkl.adapter.contact.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.TextUtils;

import java.util.List;

/**
 * Members of a group as grid cells, followed by an "add" cell and, for the group's manager, a
 * "remove" cell.
 */
public class ConfGroupDetailsSettingAdapter extends RecyclerView.Adapter<ConfGroupDetailsSettingAdapter.ItemViewHolder> {
    private final Context context;
    private final List<UserBean> userList;
    /**
     * Changes getItemCount. setIsManager does not notify, so the caller must refresh the list for
     * the remove cell to appear or go.
     */
    private boolean isManager;
    private OnItemClickListener onItemClickListener;

    public ConfGroupDetailsSettingAdapter(Context context, List<UserBean> userList) {
        this.context = context;
        this.userList = userList;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conf_group_member, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // Example with 3 members as manager: positions 0 to 2 are members, 3 is the add cell
            // and 4 is the remove cell.
            if (position < userList.size()) {
                onItemClickListener.onItemClick(position, userList.get(position));
            } else if (position == userList.size()) {
                onItemClickListener.onItemAdd();
            } else {
                // Only reachable when isManager is true, because otherwise the count ends at the
                // add cell.
                onItemClickListener.onItemDelect();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position < userList.size()) {
            String name = userList.get(position).getNickname();
            // A missing nickname is shown as an empty string, which also keeps the substring below
            // from failing.
            name = TextUtils.isEmpty(name) ? "" : name;
            holder.name.setText(name);
            // The avatar shows the last two characters of the name. Example: "abcde" shows "de",
            // and names of two characters or fewer are shown whole.
            holder.avatar.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
            holder.avatar.setBackground(PictrueUtils.getBgDrawable(context));
        } else {
            // The name is cleared and the background replaced because holders are recycled between
            // member cells and the add or remove cells.
            holder.name.setText("");
            holder.avatar.setText(position == userList.size() ? "+" : "-");
            holder.avatar.setBackgroundResource(R.color.btnPressedColor_more);
        }
    }

    @Override
    public int getItemCount() {
        // Members, plus the add cell, plus the remove cell for a manager.
        return userList.size() + (isManager ? 2 : 1);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView avatar;
        final TextView name;

        ItemViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.tv_header);
            name = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemAdd();

        void onItemDelect();

        void onClickDelete(int position, UserBean bean);

        void onItemClick(int position, UserBean bean);
    }
}
