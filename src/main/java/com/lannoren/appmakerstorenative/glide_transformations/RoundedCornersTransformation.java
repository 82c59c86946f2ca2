/*
 * A Glide bitmap transformation that rounds a picture's corners by a radius read once, in pixels,
 * from a dimension resource. equals, hashCode and updateDiskCacheKey all depend only on the class
 * name and the radius. So Glide treats two instances with the same radius as the same
 * transformation in its memory and disk caches.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds the corners of a picture by the radius of a dimension resource. */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int mRadius;

    public RoundedCornersTransformation(Context context, @DimenRes int radiusRes) {
        // getDimensionPixelSize rounds to whole pixels: 8dp at density 2.0 gives 16.
        mRadius = context.getResources().getDimensionPixelSize(radiusRes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return RoundedCornersTransformation.class.getName().hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((RoundedCornersTransformation.class.getName() + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
