/*
 * Glide transformation that centre-crops to the target size, then rounds the corners. Equality,
 * hash and disk cache key all depend on the pixel radius, so images cut with different radii are
 * cached apart.
 */
package com.ralnoren.dkl.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by a radius given in dp
 * (4 dp by default).
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.ralnoren.dkl.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform() {
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // For example, 4 dp at density 3 gives 12 px; the max keeps the radius at least 1, so 0 dp
        // gives 1 px.
        radius = Math.max(1, (int) (Resources.getSystem().getDisplayMetrics().density * dp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final output bounds.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, a 12 px radius writes the bytes of the ID followed by "12", which keeps the
        // key apart from other radii.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
