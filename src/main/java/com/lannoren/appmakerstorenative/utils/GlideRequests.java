/*
 * Narrows Glide's RequestManager so that every request it hands out is a GlideRequest and its
 * default options are held as GlideOptions. The typed entry points delegate to the superclass and
 * cast the result. The casts hold because the superclass builds each request through as, which is
 * overridden here to construct a GlideRequest. Default options pass through setRequestOptions,
 * which stores a GlideOptions either as given or as a copy.
 */
package com.lannoren.appmakerstorenative.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
	                     @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * Single factory for builders: asBitmap, asGif, asDrawable, asFile and the load overloads of
	 * the superclass all reach this method, so changing the type built here would break every cast
	 * below.
	 */
	@SuppressLint("CheckResult")
	@NonNull
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
		return new GlideRequest<>(glide, this, resourceType, context);
	}

	/**
	 * Merges the given options into the current defaults, unlike setDefaultRequestOptions, which
	 * replaces them outright.
	 */
	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public synchronized GlideRequests applyDefaultRequestOptions(
			@NonNull RequestOptions requestOptions) {
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}

	@NonNull
	@Override
    public synchronized GlideRequests setDefaultRequestOptions(
			@NonNull RequestOptions requestOptions) {
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	/**
	 * The listener is added to every request this manager builds afterwards, alongside listeners
	 * set on the request itself.
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	@Override
    public GlideRequests addDefaultRequestListener(
    		RequestListener<Object> requestListener) {
		return (GlideRequests) super.addDefaultRequestListener(requestListener);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	/**
	 * In the superclass, each load overload is asDrawable().load(model), so these return Drawable
	 * requests; call asBitmap or another as method first to get a different result type.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<Drawable>)super.load(bitmap);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
		return (GlideRequest<Drawable>)super.load(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable String string) {
		return (GlideRequest<Drawable>)super.load(string);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Uri uri) {
		return (GlideRequest<Drawable>)super.load(uri);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable File file) {
		return (GlideRequest<Drawable>)super.load(file);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (GlideRequest<Drawable>)super.load(resourceId);
	}

	@NonNull
	@CheckResult
	@Override
	@Deprecated
	public GlideRequest<Drawable> load(@Nullable URL url) {
		return (GlideRequest<Drawable>)super.load(url);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable byte[] model) {
		return (GlideRequest<Drawable>)super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
		return (GlideRequest<Drawable>)super.load(model);
	}

	/**
	 * File-typed request built with the download-only options; download(model) is the same request
	 * with the model already set.
	 */
	@NonNull
	@Override
	@CheckResult
	public GlideRequest<File> downloadOnly() {
		return (GlideRequest<File>) super.downloadOnly();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<File> download(@Nullable Object model) {
		return (GlideRequest<File>) super.download(model);
	}

	@NonNull
	@SuppressLint("CheckResult")
	@CheckResult
	@Override
	@SuppressWarnings("unchecked")
    public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}

    /**
     * Hook through which the superclass stores its default options. Input that is not a
     * GlideOptions is applied onto a new GlideOptions, so the caller's RequestOptions object
     * itself is not the one stored.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) { // GlideOptions can be used as is.
            super.setRequestOptions(toSet);
        } else { // The RequestOptions must be copied.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
