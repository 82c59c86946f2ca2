/*
 * Glide transformation that scales a background image to fill the width or the height of a
 * container, keeping the image's aspect ratio. The size comes from the container as measured in
 * the constructor; the requested outWidth and outHeight are not used.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BackgroundTransformation extends BitmapTransformation {
    private int displayWidth, displayHeight;


    /**
     * getWidth and getHeight return the container's current size, so it must already be laid out
     * when this is constructed.
     */
    public BackgroundTransformation(Activity activity, View container) {
        displayWidth = container.getWidth();
        displayHeight = container.getHeight();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {


        // A portrait display whose ratio is not below the bitmap's is filled by height, otherwise by width.
        boolean isDisplayPortrait = displayHeight > displayWidth;
        double bitmapRatio = (double) toTransform.getHeight() / (double) toTransform.getWidth();
        double displayRatio = (double) displayHeight / (double) displayWidth;

        Bitmap bitmap;
        // Example: a 1080x1920 container (ratio 1.78) and a 1000x1500 image (ratio 1.5) give
        // portrait with 1.78 not below 1.5, so the height is 1920 and the width is 1920 / 1.5 =
        // 1280, wider than the container.
        if (isDisplayPortrait && !(displayRatio < bitmapRatio)) {
            bitmap = Bitmap.createScaledBitmap(toTransform,
                    (int) ((double) displayHeight / bitmapRatio), displayHeight, false);
        } else {
            bitmap = Bitmap.createScaledBitmap(toTransform,
                    displayWidth, (int) ((double) displayWidth * bitmapRatio),
                    false);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is only the class name and does not include the container size.
        messageDigest.update(this.getClass().getCanonicalName().getBytes());
    }
}
