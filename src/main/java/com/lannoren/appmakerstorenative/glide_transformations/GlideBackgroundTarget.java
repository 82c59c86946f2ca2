/*
 * A Glide target that shows the loaded drawable as a view's background rather than as an
 * ImageView's content.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets the loaded image as the background of the view.
 */
public class GlideBackgroundTarget extends CustomViewTarget<View, Drawable> {

    public GlideBackgroundTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setBackground(resource);
    }

    /**
     * A failed load leaves whatever background the view already has.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // When Glide clears the request, the placeholder (possibly null) replaces the loaded
        // image, so the view stops drawing a resource Glide may reuse.
        view.setBackground(placeholder);
    }
}
