package com.lannoren.appmakerstorenative.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated options class for this app's {@link AmsGlide} module (no extensions).
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {
}
