/*
 * Supplies the AMap info window for a marker, showing the current user's avatar, nickname and
 * personal conference id, plus a button that joins that conference. The window content depends
 * only on the user passed to the constructor, never on which marker is tapped. The layout is
 * inflated once and reused, and each request refills it and re-attaches the start listener.
 */
package com.ralnoren.dkl.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.dkl.R;
import com.ralnoren.dkl.bean.common.UserInfoBean;
import com.ralnoren.dkl.utils.KhbAgentManager;
import com.ralnoren.dkl.utils.NetUtil;
import com.ralnoren.dkl.utils.PictrueUtils;
import com.ralnoren.dkl.utils.TextUtils;
import com.ralnoren.dkl.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context mContext;
    View infoWindow = null;
    private TextView mStart;
    private CircleImageView mIvHead;
    private TextView mName;
    private TextView mConfId;
    private UserInfoBean userInfo;

    public CustomInfoWindowAdapter(Context context, UserInfoBean userInfo) {
        this.mContext = context;
        this.userInfo = userInfo;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated only on the first request; later markers get the same view object, refilled
        // below.
        if (infoWindow == null) {
            //返回自定义的infowindow
            infoWindow = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_map_view, null);
        }
        // Looked up again on every call, even though the view is reused.
        mName = infoWindow.findViewById(R.id.tv_name);
        mConfId = infoWindow.findViewById(R.id.tv_conf_id);
        mStart = infoWindow.findViewById(R.id.tv_start_conf);
        mIvHead = infoWindow.findViewById(R.id.iv_head);

        // Each field is updated only when the value is non-empty, so an empty nickname or id
        // leaves whatever text the layout or an earlier fill put there.
        if (!TextUtils.isEmpty(userInfo.getFace()) && mIvHead != null) {
            Glide.with(mContext).load(PictrueUtils.getImageUrl(userInfo.getFace())).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(mIvHead);
        }

        if (!TextUtils.isEmpty(userInfo.getNickname()) && mName != null) {
            mName.setText(userInfo.getNickname());

        }

        if (!TextUtils.isEmpty(userInfo.getSelf_conf()) && mConfId != null) {
            mConfId.setText(userInfo.getSelf_conf());
        }

        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a conference id the tap does nothing.
                if (TextUtils.isEmpty(userInfo.getSelf_conf())) {
                    return;
                }
                if (NetUtil.getNetStatus(mContext)) {
                    // The id must be all digits, since it is parsed as a long; a value such as
                    // "12a" would throw NumberFormatException here.
                    KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(userInfo.getSelf_conf()), userInfo.getNormal_password());
                } else {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.no_net));
                }

            }
        });

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The whole window comes from getInfoWindow, so no separate contents view is supplied.
        return null;
    }

}
