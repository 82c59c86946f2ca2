/*
 * Hands Glide the app's AmsGlide module. The applyOptions, registerComponents and
 * isManifestParsingEnabled calls are each forwarded to the one instance made in the constructor,
 * so AmsGlide decides what they do. No module classes are excluded. The request manager factory
 * returned is a new GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lannoren.appmakerstorenative.utils.AmsGlide;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's generated registration of the app's {@link AmsGlide} module, which makes
 * {@link Glide#with} hand out {@link com.lannoren.appmakerstorenative.utils.GlideRequests}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final AmsGlide appGlideModule;

  /**
   * The context argument is not read; AmsGlide is built with its no-argument constructor.
   */
  GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new AmsGlide();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
