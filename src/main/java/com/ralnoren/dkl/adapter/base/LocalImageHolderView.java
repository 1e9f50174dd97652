/*
 * Builds and fills each page of the banner. The banner library calls createView once to make the
 * ImageView kept in the field, then calls UpdateUI for each page. UpdateUI loads the picture with
 * Glide and sets a tap that opens CommonWebActivity. UpdateUI therefore relies on createView
 * having run first on the same holder.
 */
package com.ralnoren.dkl.adapter.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.ralnoren.dkl.bean.common.PictureList;
import com.ralnoren.dkl.ui.CommonWebActivity;

/**
 * One page of the conference list's banner: the picture, and a tap opens its page.
 */
public class LocalImageHolderView implements Holder<PictureList.PictureBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill the whole page, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, PictureList.PictureBean data) {
        Glide.with(context).load(data.getImage()).into(imageView);
        // The listener is replaced on every UpdateUI, so a tap opens the page of the data last
        // bound to this view, passed under the "url" and "header" extras.
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("url", data.getUrl());
            intent.putExtra("header", data.getName());
            context.startActivity(intent);
        });
    }
}
