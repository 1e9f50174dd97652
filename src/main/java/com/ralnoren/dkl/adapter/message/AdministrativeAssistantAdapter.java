/*
 * Shows one row per user, with an avatar and a display name. The name is the nickname, or the user
 * name when the nickname is empty. The avatar loads from PictrueUtils.getImageUrl of the face
 * value through Glide, rounded by GlideRoundTransform. When face is empty or "default.png", the
 * row shows the launcher icon instead.
 */
package com.ralnoren.dkl.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.utils.GlideRoundTransform;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.TextUtils;

import java.util.List;

/**
 * Administrative assistant rows: avatar and display name (nickname, else user name).
 */
public class AdministrativeAssistantAdapter extends CommonAdapter<UserBean> {

    public AdministrativeAssistantAdapter(Context context, List<UserBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.item_administrative_assistant, parent, false));
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserBean userBean = dateList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String name = userBean.getNickname();
        // An empty nickname falls back to the username.
        itemViewHolder.tvName.setText(TextUtils.isEmpty(name) ? userBean.getUsername() : name);
        // Both branches set the image, so a recycled row never keeps the previous user's avatar.
        // Example: face "default.png" shows the launcher icon without loading anything.
        if (!TextUtils.isEmpty(userBean.getFace()) && !"default.png".equals(userBean.getFace())) {
            Glide.with(context).load(PictrueUtils.getImageUrl(userBean.getFace()))
                    .apply(new RequestOptions().transform(new GlideRoundTransform())).into(itemViewHolder.ivHeader);
        } else {
            itemViewHolder.ivHeader.setImageResource(R.drawable.icon_launcher);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        TextView tvName;

        ItemViewHolder(View view) {
            super(view);
            ivHeader = view.findViewById(R.id.civ_header);
            tvName = view.findViewById(R.id.tv_msg_nickname);
        }
    }
}
