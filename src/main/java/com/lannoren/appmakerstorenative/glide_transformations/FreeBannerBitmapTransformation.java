/*
 * Glide transformation that resizes a banner to the requested output width and derives the height
 * from the source aspect ratio, without using the requested height.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class FreeBannerBitmapTransformation extends BitmapTransformation {

    public FreeBannerBitmapTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // Example: a 600x200 source gives a ratio of 0.333, so an outWidth of 1200 yields a
        // 1200x400 bitmap.
        double ratio = (double) source.getHeight() / source.getWidth();
        return Bitmap.createScaledBitmap(source, outWidth, (int) ((double) outWidth * ratio), false);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(this.getClass().getCanonicalName().getBytes());
    }
}
