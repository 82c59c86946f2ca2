/*
 * Wraps YoutubeModule.provideGoogleAccountCredential as a Factory. It keeps only the module. Each
 * get() asks the module for a credential, and a null result is turned into an exception with the
 * given message. DaggerYoutubeComponent caches what this returns.
 */
package com.lannoren.appmakerstorenative.di;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YoutubeModule_ProvideGoogleAccountCredentialFactory
    implements Factory<GoogleAccountCredential> {
  private final YoutubeModule module;

  public YoutubeModule_ProvideGoogleAccountCredentialFactory(YoutubeModule module) {
    this.module = module;
  }

  @Override
  public GoogleAccountCredential get() {
    return Preconditions.checkNotNull(
        module.provideGoogleAccountCredential(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static YoutubeModule_ProvideGoogleAccountCredentialFactory create(YoutubeModule module) {
    return new YoutubeModule_ProvideGoogleAccountCredentialFactory(module);
  }

  /**
   * Calls the given module directly, with no factory instance, and applies the same null check.
   */
  public static GoogleAccountCredential proxyProvideGoogleAccountCredential(
      YoutubeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleAccountCredential(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
