/*
 * Static one-line helpers that load an image from a URL string or a File into an ImageView through
 * Glide, tied to the given Context.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class Glider {

	public static void show(Context context, String url, ImageView iv) {
		Glide.with(context).load(url).into(iv);
	}

	public static void show(Context context, File file, ImageView iv) {
		Glide.with(context).load(file).into(iv);
	}

	/**
	 * Turns off transformations, including the crop Glide would otherwise choose from the
	 * ImageView's scale type.
	 */
	public static void showDontTransform(Context context, String url, ImageView iv) {
		Glide.with(context).load(url).dontTransform().into(iv);
	}

	@SuppressWarnings("SameParameterValue")
	public static void showWithPlaceholder(Context context, String url, ImageView iv, int placeholder) {
		Glide.with(context).load(url).placeholder(placeholder).into(iv);
	}
}
