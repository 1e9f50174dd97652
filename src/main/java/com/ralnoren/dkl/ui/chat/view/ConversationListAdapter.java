package com.ralnoren.dkl.ui.chat.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.ui.chat.bean.GotoChatIntentBean;
import com.ralnoren.dkl.ui.chat.bean.IThreadColumn;
import com.ralnoren.dkl.ui.chat.utils.DateUtil;
import com.ralnoren.dkl.ui.chat.widget.SwipeLayout;
import com.ralnoren.dkl.utils.GlideRoundTransform;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.SqlOperateHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per conversation thread, matching each thread's contact id against the contacts'
 * mobile numbers; only one row's swipe menu is kept open at a time.
 */
public class ConversationListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<IThreadColumn> threadList;
    private TranslateAnimation taLeft;
    public SwipeLayout openLayout;
    private OnConversationIsNullListener listener;
    private List<UserBean> mContactList;

    public ConversationListAdapter(Context mContext) {
        this.mContext = mContext;
        // Slides a row from its own place to one full width leftwards (x from 0 to -100% of
        // itself) while y stays put; this one instance is shared by all rows.
        taLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        taLeft.setDuration(600);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the item's root in the layout file are
        // not applied.
        View itemView = View.inflate(mContext, R.layout.child, null);
        return new ConversationListAdapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ConversationListAdapterViewHolder viewHolder = (ConversationListAdapterViewHolder) holder;
        // threadList must be set through updateThreadData before any bind; while it is null
        // getItemCount returns 0.
        final IThreadColumn iThreadData = threadList.get(position);

        UserBean user = hasThisUser(iThreadData, mContactList);
        String username;
        // With no matching contact the thread keeps its stored name and the row shows the launcher
        // icon.
        if (user == null) {
            viewHolder.mCiv_header.setImageResource(R.drawable.icon_launcher);
            username = "";
            iThreadData.setContactFace(username);
        } else {
            username = user.getNickname();
            // The display name falls back from nickname to username to mobile number.
            if (TextUtils.isEmpty(username)) {
                username = user.getUsername();
            }
            iThreadData.setContactName(TextUtils.isEmpty(username) ? user.getMobile() : username);
            iThreadData.setContactFace(user.getFace());

            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform());
            // An empty face or "default.png" both get the bundled launcher icon instead of a
            // network load.
            if (!TextUtils.isEmpty(user.getFace()) && !"default.png".equals(user.getFace())) {

                Glide.with(mContext).load(PictrueUtils.getImageUrl(user.getFace()))
                        .apply(options).into(viewHolder.mCiv_header);
            } else {
                viewHolder.mCiv_header.setImageResource(R.drawable.icon_launcher);
            }
        }

        viewHolder.mTv_msg_nickname.setText(iThreadData.getContactName());
        String time = "";
        // A date time that is not a number, or a failing format, leaves the time blank instead of
        // breaking the bind.
        try {
            time = DateUtil.getDateString(Long.parseLong(iThreadData.getDateTime()), 3).trim();
        } catch (Exception ignore) {

        }
        viewHolder.mMsg_time.setText(time);
        viewHolder.mTv_msg_content.setText(iThreadData.getContent());
        int unreadCount = iThreadData.getUnreadCount();
        // Counts of 1 to 99 show as digits, 100 and up as "..", and zero or less hides the badge;
        // INVISIBLE keeps its space so the row does not shift.
        if (unreadCount > 0) {
            if (unreadCount <= 99) {
                viewHolder.mUnread_num.setVisibility(View.VISIBLE);
                viewHolder.mUnread_num.setText(unreadCount + "");
            } else {
                viewHolder.mUnread_num.setVisibility(View.VISIBLE);
                viewHolder.mUnread_num.setText("..");
            }
        } else {
            viewHolder.mUnread_num.setVisibility(View.INVISIBLE);
        }

        final View animView = viewHolder.mChild_layout;
        viewHolder.mFocus_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postRequestDeleteVehicle(animView, position);
            }
        });
        viewHolder.mSwipelayout.setOnOpenListener(new SwipeLayout.OnOpenListener() {
            // Opening a row quick-closes any other open row first; a close clears openLayout only
            // if it is the row recorded, so a late close of another row does not lose the open
            // one.
            @Override
            public void isOpen(boolean isOpen, SwipeLayout openLayout) {
                if (isOpen) {
                    if (ConversationListAdapter.this.openLayout != null && ConversationListAdapter.this.openLayout != openLayout) {
                        ConversationListAdapter.this.openLayout.closeLayoutQuick();
                    }
                    ConversationListAdapter.this.openLayout = openLayout;
                } else if (ConversationListAdapter.this.openLayout == openLayout) {
                    ConversationListAdapter.this.openLayout = null;
                }
            }
        });
        viewHolder.mRl_msg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the thread read in the database before leaving, so the badge is gone when
                // the list comes back.
                iThreadData.setUnreadCount(0);
                SqlOperateHelper.updatIThreadData(iThreadData);
                ConversationListAdapter.this.notifyItemChanged(position);
                Intent intent = new Intent(mContext, ChatActivity.class);
                GotoChatIntentBean contact = new GotoChatIntentBean();
                contact.setContact_id(iThreadData.getContactid());
                contact.setContact_name(iThreadData.getContactName());
                contact.setContact_face(iThreadData.getContactFace());
                contact.setThread_id(iThreadData.getThreadId());
                // Passed under the key "contact"; the chat screen must read the same key.
                intent.putExtra("contact", contact);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    class ConversationListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRl_msg_layout;
        public CircleImageView mCiv_header;
        public TextView mMsg_time;
        public TextView mUnread_num;
        public TextView mTv_msg_nickname;
        public TextView mTv_msg_content;
        public TextView mFocus_item_delete;
        public SwipeLayout mSwipelayout;
        public LinearLayout mChild_layout;

        public ConversationListAdapterViewHolder(View view) {
            super(view);
            mRl_msg_layout = view.findViewById(R.id.rl_msg_layout);
            mCiv_header = view.findViewById(R.id.civ_header);
            mMsg_time = view.findViewById(R.id.msg_time);
            mUnread_num = view.findViewById(R.id.unread_num);
            mTv_msg_nickname = view.findViewById(R.id.tv_msg_nickname);
            mTv_msg_content = view.findViewById(R.id.tv_msg_content);
            mFocus_item_delete = view.findViewById(R.id.focus_item_delete);

            // 获取可变性动画的变量
            mSwipelayout = view.findViewById(R.id.swipelayout);
            mChild_layout = view.findViewById(R.id.child_layout);

        }
    }

    /**
     * 点击删除按钮
     *
     * @param animView 动画布局
     * @param index    数据索引
     */
    private void postRequestDeleteVehicle(final View animView, final int index) {
        // Shown at once, ahead of the slide and of the list and database removal in
        // onAnimationEnd.
        Toast.makeText(mContext, "删除聊天消息成功", Toast.LENGTH_SHORT).show();
        // The listener on the shared animation is replaced on each delete, so only the row started
        // last gets the end callback.
        taLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Any open swipe menu is snapped shut as the slide starts.
                if (ConversationListAdapter.this.openLayout != null) {
                    ConversationListAdapter.this.openLayout.closeLayoutQuick();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Rebuilds the list without entry index and refills the same list object, so the
                // list handed in by updateThreadData sees the removal too.
                List<IThreadColumn> deleteFollowList = new ArrayList<>();
                IThreadColumn iThreadData = threadList.get(index);
                for (int i = 0; i < threadList.size(); i++) {
                    if (i != index) {
                        deleteFollowList.add(threadList.get(i));
                    }
                }
                threadList.clear();
                threadList.addAll(deleteFollowList);
                // The listener must be set before a delete empties the list; it is called only
                // when the last row goes.
                if (threadList.size() == 0) {
                    listener.onConversationDataIsNull();// 当数据为空时需回调父类处理
                }
                notifyDataSetChanged();

                // The messages with this contact and then the thread record are removed for the
                // current user's mobile number, after the list is already updated.
                SqlOperateHelper.deleteIMessageDataBySenderAndReceiver(SpUtils.getUserInfo(mContext).getMobile(), iThreadData.getContactid());
                SqlOperateHelper.deleteThreadData(SpUtils.getUserInfo(mContext).getMobile(), iThreadData.getThreadId());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animView.startAnimation(taLeft);
    }

    public void setOnConversationIsNullListener(OnConversationIsNullListener listener) {
        this.listener = listener;
    }

    public interface OnConversationIsNullListener {
        void onConversationDataIsNull();// 当数据为空时需回调父类处理
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (threadList != null && threadList.size() > 0) {
            return threadList.size();
        }
        return 0;
    }

    /**
     * Keeps both lists by reference; deletes then edit threads in place.
     */
    public void updateThreadData(List<IThreadColumn> threads, List<UserBean> contactList) {
        threadList = threads;
        mContactList = contactList;
        notifyDataSetChanged();
    }

    /**
     * Linear search comparing the thread's contact id with each contact's mobile number; the first
     * match wins, and null comes back when none matches or the list is null.
     */
    private UserBean hasThisUser(IThreadColumn iThreadData, List<UserBean> message) {
        UserBean user = null;
        String mobile = iThreadData.getContactid();
        if (message != null) {
            for (int i = 0; i < message.size(); i++) {
                UserBean userBean = message.get(i);
                if (TextUtils.equals(mobile, userBean.getMobile())) {
                    user = userBean;
                    break;
                }
            }
        }
        return user;
    }
}
