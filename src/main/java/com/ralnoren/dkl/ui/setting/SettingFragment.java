/*
 * Builds the settings screen: a header, the stored user's avatar, nickname, phone and email, the
 * current app language, and rows that open other screens. onCreateView binds the views, keeps the
 * hosting activity as the context for later lookups and navigation, sets the title and shows the
 * language. Each onResume rereads the saved user profile and redraws it, so edits made on other
 * screens show when the user returns. onDestroyView releases the views through the unbinder kept
 * from binding.
 */
package com.ralnoren.dkl.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseFragment;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.ui.chat.view.ConversationListActivity;
import com.ralnoren.dkl.ui.setting.item.AccountInfoActivity;
import com.ralnoren.dkl.ui.setting.item.SetMultiLanguageActivity;
import com.ralnoren.dkl.ui.setting.item.SettingConfSettingActivity;
import com.ralnoren.dkl.ui.setting.item.SettingMesNotifyActivity;
import com.ralnoren.dkl.ui.setting.item.SettingSystemNotifyActivity;
import com.ralnoren.dkl.ui.setting.item.about.AboutActivity;
import com.ralnoren.dkl.ui.setting.item.plan.SettingPlanActivity;
import com.ralnoren.dkl.ui.setting.item.userInfo.UserInfoDetailsActivity;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;

public class SettingFragment extends BaseFragment {


    /**
     * Holds the binding returned in onCreateView, which onDestroyView uses to drop the view
     * references.
     */
    Unbinder unbinder;
    private static SettingFragment settingFragment;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_multi_language)
    TextView tvMultiLanguage;



    private Context mContext;


    /**
     * Returns one shared instance kept in a static field. The first call creates it, and every
     * later call returns that same fragment object.
     */
    public static SettingFragment getInstance() {
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        return settingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The hosting activity serves as the context for every later preference read, image load
        // and startActivity call in this class.
        mContext = getActivity();
        headerView.setHeader(getString(R.string.my_));
        // The language label is filled once per view creation, and unlike the profile fields it is
        // not refreshed in onResume.
        initData();
        return view;
    }

    private void initData() {
        String localLanguage = SpUtils.getLocalLanguage(mContext);
        // Maps the saved language code to a label: "zh" shows the Simplified Chinese name, "en"
        // shows English, and any other code shows the follow-system string.
        switch (localLanguage) {
            case "zh":
                tvMultiLanguage.setText("简体中文");
                break;
            case "en":
                tvMultiLanguage.setText("English");
                break;
            default:
                tvMultiLanguage.setText(R.string.follow_phone_system);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets changes saved while another screen was on top appear
        // here.
        getUseInfoMes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views and removes the click listeners, which is why
        // refreshUserInfo checks each view for null.
        unbinder.unbind();
    }

    @OnClick({R.id.ni_account_vip, R.id.ni_account_info, R.id.ni_system_notify, R.id.ni_conf_setting, R.id.ni_message_notify, R.id.ni_order, R.id.ni_my_money, R.id.ni_plan, R.id.ni_about, R.id.ll_header, R.id.rl_multi_language, R.id.ni_message})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id and starts the matching activity from the stored
        // context.
        switch (view.getId()) {
            case R.id.ni_account_info:
                Intent intent = new Intent(mContext, AccountInfoActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ni_system_notify:
                Intent intent1 = new Intent(mContext, SettingSystemNotifyActivity.class);
                mContext.startActivity(intent1);
                break;
            case R.id.ni_conf_setting:
                Intent intent2 = new Intent(mContext, SettingConfSettingActivity.class);
                mContext.startActivity(intent2);
                break;
            case R.id.ni_message_notify:
                Intent intent3 = new Intent(mContext, SettingMesNotifyActivity.class);
                mContext.startActivity(intent3);
                break;
            case R.id.ni_plan:
                Intent intent6 = new Intent(mContext, SettingPlanActivity.class);
                mContext.startActivity(intent6);
                break;
            case R.id.ni_about:
                Intent intent7 = new Intent(mContext, AboutActivity.class);
                mContext.startActivity(intent7);
                break;
            case R.id.ll_header:
                Intent intent8 = new Intent(mContext, UserInfoDetailsActivity.class);
                mContext.startActivity(intent8);
                break;
            case R.id.rl_multi_language:
                Intent intent9 = new Intent(mContext, SetMultiLanguageActivity.class);
                mContext.startActivity(intent9);
                break;
            case R.id.ni_message:
                Intent i = new Intent(mContext, ConversationListActivity.class);
                mContext.startActivity(i);
                break;
        }
    }

    private void refreshUserInfo(UserInfoBean pUserInfoBean) {
        // Each field is updated only when its stored value is non-empty and its view is still
        // bound, so a blank value leaves the previous text or image in place. For example, a
        // profile with a nickname and an empty email updates the name line and leaves the email
        // line as it was.
        if (!TextUtils.isEmpty(pUserInfoBean.getFace()) && ivHeader != null) {
            // The stored face value is turned into a URL by PictrueUtils.getImageUrl before
            // loading, and the header icon shows until the image arrives.
            Glide.with(mContext).load(PictrueUtils.getImageUrl(pUserInfoBean.getFace())).
                    apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(ivHeader);
        }
        if (!TextUtils.isEmpty(pUserInfoBean.getNickname()) && tvName != null) {
            tvName.setText(pUserInfoBean.getNickname());
        }
        if (!TextUtils.isEmpty(pUserInfoBean.getMobile()) && tvPhone != null) {
            tvPhone.setText(pUserInfoBean.getMobile());
        }
        if (!TextUtils.isEmpty(pUserInfoBean.getEmail()) && tvEmail != null) {
            tvEmail.setText(pUserInfoBean.getEmail());
        }
    }

    public void getUseInfoMes() {
        // Reads the saved user profile through SpUtils and pushes it into the views.
        refreshUserInfo(SpUtils.getUserInfo(mContext));
    }


}
