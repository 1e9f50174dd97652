/*
 * Drives a list whose first position is a fixed header of shortcuts and whose other positions are
 * user rows. getItemViewType tags position 0 with HEADER_TYPE, onCreateViewHolder inflates the
 * header layout for that type and leaves the rest to the base class, and onCommonBindViewHolder
 * fills whichever holder it receives. Header taps are forwarded to one OnHeaderItemClickListener
 * set through setOnHeaderItemClickListener, which may be set or changed after the header is bound
 * because each click reads the field at that moment. User rows follow the same avatar, name, role
 * and heading rules as MyGoodFriendAdapter.
 */
package com.ralnoren.dkl.ui.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.adapter.base.CommonAdapter;
import com.ralnoren.dkl.bean.common.UserBean;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.utils.GlideRoundTransform;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;

import java.util.List;

public class MyUserListAdapter extends CommonAdapter<UserBean> {

    /**
     * View type for the header row; any other value coming from the base getItemViewType is
     * handled as a user row.
     */
    private static final int HEADER_TYPE = 0;
    /**
     * May stay null; every header click checks it before calling, so taps do nothing until a
     * listener is set.
     */
    private OnHeaderItemClickListener onHeaderItemClickListener;

    public MyUserListAdapter(Context context, List<UserBean> dateList) {
        super(context, dateList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the header type is handled here; every other type goes to the base class's
        // onCreateViewHolder.
        if (viewType == HEADER_TYPE) {
            // attachToRoot is false because the RecyclerView adds the returned holder's view
            // itself.
            View view = layoutInflater.inflate(R.layout.fragment_address_book_head, parent, false);
            return new MyUserListAdapter.HeadViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        // User rows share the item_department_user_list layout with MyGoodFriendAdapter, so both
        // holders bind the same ids.
        View view = layoutInflater.inflate(R.layout.item_department_user_list, parent, false);
        return new MyUserListAdapter.ItemViewHolder(view);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, selects the branch; the header branch reads nothing
        // from dateList.
        if (holder instanceof MyUserListAdapter.ItemViewHolder) {
            final UserBean userBean = dateList.get(position);
            MyUserListAdapter.ItemViewHolder itemViewHolder = (MyUserListAdapter.ItemViewHolder) holder;
            String nick_name = userBean.getNickname();
            // Falls back to the username when TextUtils reports the nickname as empty; the result
            // feeds both the title and the text avatar.
            if (TextUtils.isEmpty(nick_name)) {
                nick_name = userBean.getUsername();
            }
            // Any non-empty face other than the literal "default.png" is loaded through Glide with
            // a rounded transform; otherwise the last name characters are drawn on a background
            // from PictrueUtils. Both branches set both views' visibility since holders are
            // reused.
            if (!TextUtils.isEmpty(userBean.getFace()) && !"default.png".equals(userBean.getFace())){
                itemViewHolder.ivHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeader.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions().transform(new GlideRoundTransform());
                Glide.with(context).load(PictrueUtils.getImageUrl(userBean.getFace())).apply(options).into(itemViewHolder.ivHeader);
            }else {
                itemViewHolder.ivHeader.setVisibility(View.GONE);
                itemViewHolder.tvHeader.setVisibility(View.VISIBLE);
                if (nick_name.length() >= 2) {
                    // substring(length - 2, length): for "Chen Jie" (length 8) this is
                    // substring(6, 8), giving "ie"; names shorter than two characters are shown
                    // unchanged.
                    itemViewHolder.tvHeader.setText(nick_name.substring(nick_name.length() - 2, nick_name.length()));
                } else {
                    itemViewHolder.tvHeader.setText(nick_name);
                }
                itemViewHolder.tvHeader.setTextColor(context.getResources().getColor(R.color.white));
                itemViewHolder.tvHeader.setBackground(PictrueUtils.getBgDrawable(context));
            }

            itemViewHolder.tvTitle.setText(nick_name);
            // The role is matched against the localized owner_ string, so the comparison follows
            // the current resource language; the empty text in the else branch clears a label left
            // by an earlier row.
            if(userBean.getRole() != null && context.getString(R.string.owner_).equals(userBean.getRole())){
                itemViewHolder.tvRole.setText(R.string.creater_);
            }else{
                itemViewHolder.tvRole.setText("");
            }
            // Rows flagged isFirst show the heading bar with getHeaderName; every other row hides
            // it, again needed because holders are recycled.
            if(userBean.isFirst()){
                itemViewHolder.llHeader.setVisibility(View.VISIBLE);
                itemViewHolder.tvHeaderContent.setText(userBean.getHeaderName());
            }else{
                itemViewHolder.llHeader.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyUserListAdapter.HeadViewHolder) {
            final MyUserListAdapter.HeadViewHolder headViewHolder = (MyUserListAdapter.HeadViewHolder) holder;
            // Read anew on each bind of the header rather than kept in the adapter.
            UserInfoBean userInfoBean = SpUtils.getUserInfo(context);

            headViewHolder.tvCompanyName.setText(userInfoBean.getCompany_name());

            // Listeners are attached anew on every header bind, replacing the previous ones; each
            // looks up onHeaderItemClickListener when tapped, not when attached.
            headViewHolder.llSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onSearch();
                    }
                }
            });
            headViewHolder.llMobileContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onGetMobileContact();
                    }
                }
            });
            headViewHolder.llGoodFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onGetGoodFriend();
                    }

                }
            });
            headViewHolder.llGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onGetGroup();
                    }
                }
            });
            headViewHolder.llEnterprisSquare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onEnterpriseSquare();
                    }
                }
            });
            headViewHolder.rlNewFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onGetNewFriends();
                    }
                }
            });
            headViewHolder.rlAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onAddFriend();
                    }
                }
            });
            headViewHolder.rlOrganizationalStructure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onGetOrganizationalStructure();
                    }
                }
            });
            headViewHolder.rlCustomerManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderItemClickListener != null) {
                        onHeaderItemClickListener.onGetCustomerManagement();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever data sits there; all later positions take the base
        // class's type.
        if (position == 0) {
            return HEADER_TYPE;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holder for a user row; ButterKnife fills its package-visible fields in the constructor, so
     * they must not be private.
     */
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

    /**
     * Holder for the header row: nine tappable entries plus the company-name text, all bound by
     * ButterKnife when the holder is built.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_mobile_contact)
        LinearLayout llMobileContact;
        @BindView(R.id.ll_good_friend)
        LinearLayout llGoodFriend;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;
        @BindView(R.id.ll_enterpris_square)
        LinearLayout llEnterprisSquare;
        @BindView(R.id.rl_new_friends)
        RelativeLayout rlNewFriends;
        @BindView(R.id.rl_add_friend)
        RelativeLayout rlAddFriend;
        @BindView(R.id.rl_organizational_structure)
        RelativeLayout rlOrganizationalStructure;
        @BindView(R.id.rl_customer_management)
        RelativeLayout rlCustomerManager;
        @BindView(R.id.ll_search)
        LinearLayout llSearch;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any previous listener; passing null makes header taps do nothing.
     */
    public void setOnHeaderItemClickListener(OnHeaderItemClickListener onHeaderItemClickListener) {
        this.onHeaderItemClickListener = onHeaderItemClickListener;
    }

    /**
     * One callback per header entry; each is invoked with no arguments from the matching click
     * listener in onCommonBindViewHolder.
     */
    public interface OnHeaderItemClickListener {
        void onSearch();

        void onGetMobileContact();

        void onGetGoodFriend();

        void onGetGroup();

        void onEnterpriseSquare();

        void onGetNewFriends();

        void onAddFriend();

        void onGetOrganizationalStructure();

        void onGetCustomerManagement();
    }

}
