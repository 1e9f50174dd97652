/*
 * Shows a list of UserBean entries as rows with an avatar, display name, role label and optional
 * heading bar. Rows are made in onCommonCreateViewHolder from the item_department_user_list layout
 * and filled in onCommonBindViewHolder, which reads dateList at the given position. The
 * ItemViewHolder fills its view fields through ButterKnife as soon as it is built.
 */
package com.ralnoren.dkl.ui.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.utils.GlideRoundTransform;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.TextUtils;

import java.util.List;

public class MyGoodFriendAdapter extends CommonAdapter<UserBean> {


    public MyGoodFriendAdapter(Context context, List<UserBean> dateList) {
        super(context, dateList);
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_department_user_list, parent, false);
        return new MyGoodFriendAdapter.ItemViewHolder(view);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyGoodFriendAdapter.ItemViewHolder) {
            final UserBean userBean = dateList.get(position);
            MyGoodFriendAdapter.ItemViewHolder itemViewHolder = (MyGoodFriendAdapter.ItemViewHolder) holder;
            String nick_name = userBean.getNickname();
            // The display name falls back to the username when TextUtils reports the nickname as
            // empty; this one name is used for both the title and the text avatar.
            if (TextUtils.isEmpty(nick_name)) {
                nick_name = userBean.getUsername();
            }
            // A real photo is a face value that is non-empty and not the literal "default.png";
            // anything else gets the text avatar. Both branches set the visibility of both avatar
            // views because a recycled holder keeps whatever the previous row left.
            if (!TextUtils.isEmpty(userBean.getFace()) && !"default.png".equals(userBean.getFace())){
                itemViewHolder.ivHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeader.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions().transform(new GlideRoundTransform());
                Glide.with(context).load(PictrueUtils.getImageUrl(userBean.getFace())).apply(options).into(itemViewHolder.ivHeader);
            }else {
                itemViewHolder.ivHeader.setVisibility(View.GONE);
                itemViewHolder.tvHeader.setVisibility(View.VISIBLE);
                // The text avatar shows the last two characters, e.g. "Wang Lei" gives
                // substring(6, 8), "ei"; a one-character name is shown whole.
                if (nick_name.length() >= 2) {
                    itemViewHolder.tvHeader.setText(nick_name.substring(nick_name.length() - 2, nick_name.length()));
                } else {
                    itemViewHolder.tvHeader.setText(nick_name);
                }
                itemViewHolder.tvHeader.setTextColor(context.getResources().getColor(R.color.white));
                itemViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(context));
            }

            itemViewHolder.tvTitle.setText(nick_name);
            // Only a role equal to the localized owner_ string gets the creater_ label; the else
            // branch blanks the text so a recycled row does not keep an old label.
            if(userBean.getRole() != null && context.getString(R.string.owner_).equals(userBean.getRole())){
                itemViewHolder.tvRole.setText(R.string.creater_);
            }else{
                itemViewHolder.tvRole.setText("");
            }
            // Rows flagged isFirst show the heading bar with getHeaderName; every other row hides
            // it, which again resets recycled rows.
            if(userBean.isFirst()){
                itemViewHolder.llHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeaderContent.setText(userBean.getHeaderName());
            }else{
                itemViewHolder.llHeader.setVisibility(View.GONE);
            }

        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_header_content)
        TextView tvHeaderContent;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
