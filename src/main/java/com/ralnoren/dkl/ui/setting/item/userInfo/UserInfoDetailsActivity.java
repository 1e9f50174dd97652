/*
 * Shows the profile saved on the device, read once in onCreate, so edits made elsewhere appear
 * only when the screen is opened again. The photo is requested only when the stored face value is
 * non-empty; otherwise the image view keeps what the layout gives it. The text rows are filled
 * straight from the stored fields.
 */
package com.ralnoren.dkl.ui.setting.item.userInfo;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.BaseActivity;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.widget.Common.HeaderView;
import com.ralnoren.dkl.widget.Item.NormalItemView;

/**
 * The stored profile (SpUtils.getUserInfo): photo, nickname, mobile, email, company and own room.
 */
public class UserInfoDetailsActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ni_nickname)
    NormalItemView niNickname;
    @BindView(R.id.ni_mobile)
    NormalItemView niMobile;
    @BindView(R.id.ni_email)
    NormalItemView niEmail;
    @BindView(R.id.ni_company)
    NormalItemView niCompany;
    @BindView(R.id.ni_self_conf)
    NormalItemView niSelfConf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_details);
        ButterKnife.bind(this);
        headerView.setHeader(getString(R.string.setting_user_info))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        // Comes from local storage, not from the server, so no request or error handling is needed
        // here.
        UserInfoBean user = SpUtils.getUserInfo(mContext);
        // With an empty face value nothing is loaded, which avoids building an image URL from
        // nothing.
        if (!TextUtils.isEmpty(user.getFace())) {
            // The placeholder shows while the image loads and when it fails.
            Glide.with(mContext).load(PictrueUtils.getImageUrl(user.getFace()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(ivHeader);
        }
        niNickname.setTvSubName(user.getNickname());
        niMobile.setTvSubName(user.getMobile());
        niEmail.setTvSubName(user.getEmail());
        niCompany.setTvSubName(user.getCompany_name());
        // The own-room value is passed through TextUtils.addFlag before it is shown, unlike the
        // other rows.
        niSelfConf.setTvSubName(TextUtils.addFlag(user.getSelf_conf()));
    }
}
