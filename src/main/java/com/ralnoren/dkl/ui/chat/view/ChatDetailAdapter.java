/*
 * Renders chat messages as list rows. Every row holds both a "my" layout and an "other" layout,
 * and only one is shown, depending on whether the sender equals the current user's mobile. The
 * owner hands in its own list through updateMsgList, which triggers a full rebind. A time label is
 * shown on the first row and wherever more than five minutes separate a message from the one
 * before it. Taps on any row go to the single listener set through setOnMsgLayoutClickListener.
 */
package com.ralnoren.dkl.ui.chat.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenronix.khb.ui.chat.ChatTimeUtils;
import com.fenronix.khb.ui.chat.bubbleview.BubbleTextVew;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.bean.IMessageColumn;
import com.ralnoren.dkl.utils.GlideRoundTransform;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Stays null until updateMsgList is called; getItemCount treats null and empty alike as zero
     * rows.
     */
    private List<IMessageColumn> mMsgList;
    private GotoChatIntentBean mContactBean;

    public ChatDetailAdapter(Context mContext, GotoChatIntentBean bean) {
        this.mContext = mContext;
        this.mContactBean = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row does not take layout parameters from the
        // RecyclerView.
        View inflate = View.inflate(mContext, R.layout.item_chat_layout, null);
        ChatDetailAdapterViewHolder holder = new ChatDetailAdapterViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatDetailAdapterViewHolder h = (ChatDetailAdapterViewHolder) holder;
        IMessageColumn mMessageColumn = mMsgList.get(position);
        String userId = mMessageColumn.getSender();
        // The current user is read again for each bound row and decides which side the message
        // appears on.
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        String time = mMessageColumn.getCreatedTime();
        String timeStr = "";
        try {
            // createdTime is expected to be milliseconds as text; if it is not numeric, timeStr
            // stays empty.
            timeStr = ChatTimeUtils.getTimeStr(Long.parseLong(time));
        } catch (Exception e) {
        }
        // The first row has no previous message to compare with, so it shows the time whenever one
        // could be formatted.
        if (position == 0) {
            if (!TextUtils.isEmpty(timeStr)) {
                h.mChat_time.setVisibility(View.VISIBLE);
                h.mChat_time.setText(timeStr);
            } else {
                h.mChat_time.setVisibility(View.GONE);
            }
        } else {
            try {
                // show the time only when more than five minutes passed since the previous message
                long interval = Long.parseLong(time) - Long.parseLong(mMsgList.get(position - 1).getCreatedTime());
                // 1000 * 60 * 5 is 300000 ms. With the previous message at 1000000 and this one at
                // 1400000, the gap is 400000 and the time is shown. At 1200000 the gap is 200000
                // and the time is hidden. If either time fails to parse, the label is hidden.
                if (interval > 1000 * 60 * 5) {
                    h.mChat_time.setVisibility(View.VISIBLE);
                    h.mChat_time.setText(timeStr);
                } else {
                    h.mChat_time.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                h.mChat_time.setVisibility(View.GONE);
            }
        }

        // The same rounding transform is applied to both avatars.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform());
        // Messages sent by the current user show the user's own nickname and face on the "my"
        // side. All other messages show the contact's name and face.
        if (TextUtils.equals(userInfo.getMobile(), userId)) {
            h.mMy_layout.setVisibility(View.VISIBLE);
            h.mOther_layout.setVisibility(View.GONE);
            h.mMy_content.setText(mMessageColumn.getMsgContent());
            h.mMy_user_name.setText(userInfo.getNickname());
            Glide.with(mContext).load(PictrueUtils.getImageUrl(SpUtils.getUserInfo(mContext).getFace())).apply(options).into(h.mMy_user_icon);
        } else {
            h.mMy_layout.setVisibility(View.GONE);
            h.mOther_layout.setVisibility(View.VISIBLE);
            h.mOther_content.setText(mMessageColumn.getMsgContent());
            h.mOther_user_name.setText(mContactBean.getContact_name());
            // An empty face or "default.png" shows the launcher icon instead of loading an image.
            if (TextUtils.isEmpty(mContactBean.getContact_face())) {
                h.mOther_user_icon.setImageResource(R.drawable.icon_launcher);
            } else {
                if ("default.png".equals(mContactBean.getContact_face())) {
                    h.mOther_user_icon.setImageResource(R.drawable.icon_launcher);
                } else {
                    Glide.with(mContext).load(PictrueUtils.getImageUrl(mContactBean.getContact_face())).apply(options).into(h.mOther_user_icon);
                }
            }
        }
        // A new listener is set on every bind, and it calls whichever listener is registered at
        // the time of the tap.
        h.mItem_msg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMsgLayoutClick();
            }
        });
    }

    /**
     * Keeps the caller's list object without copying it, so messages the caller appends later
     * appear after the next notify.
     */
    public void updateMsgList(List<IMessageColumn> msgList) {
        this.mMsgList = msgList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mMsgList != null && mMsgList.size() > 0) {
            return mMsgList.size();
        }
        return 0;
    }

    /**
     * Looks each row view up once when the holder is created, so binding does not search the row
     * again.
     */
    class ChatDetailAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mItem_msg_layout;
        public TextView mChat_time;
        public RelativeLayout mMy_layout;
        public RelativeLayout mOther_layout;
        public CircleImageView mMy_user_icon;
        public CircleImageView mOther_user_icon;
        public TextView mMy_user_name;
        public TextView mOther_user_name;
        public BubbleTextVew mMy_content;
        public BubbleTextVew mOther_content;

        public ChatDetailAdapterViewHolder(View itemView) {
            super(itemView);
            mItem_msg_layout = itemView.findViewById(R.id.item_msg_layout);
            mChat_time = itemView.findViewById(R.id.chat_time);
            mMy_layout = itemView.findViewById(R.id.my_layout);
            mOther_layout = itemView.findViewById(R.id.other_layout);
            mMy_user_icon = itemView.findViewById(R.id.my_user_icon);
            mOther_user_icon = itemView.findViewById(R.id.other_user_icon);
            mMy_user_name = itemView.findViewById(R.id.my_user_name);
            mOther_user_name = itemView.findViewById(R.id.other_user_name);
            mMy_content = itemView.findViewById(R.id.my_content);
            mOther_content = itemView.findViewById(R.id.other_content);

        }
    }

    private OnMsgLayoutClickListener listener;

    public interface OnMsgLayoutClickListener {
        void onMsgLayoutClick();
    }

    public void setOnMsgLayoutClickListener(OnMsgLayoutClickListener listener) {
        this.listener = listener;
    }
}
