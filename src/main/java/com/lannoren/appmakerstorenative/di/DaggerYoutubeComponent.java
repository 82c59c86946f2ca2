/*
 * Implements YoutubeComponent with a single binding. The Builder must be given a YoutubeModule,
 * and build() creates the component. Its credential provider is made once and wrapped in
 * DoubleCheck. Because of that wrapper, every getYoutubeCredentials call returns the same
 * GoogleAccountCredential instance.
 */
package com.lannoren.appmakerstorenative.di;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerYoutubeComponent implements YoutubeComponent {
  private Provider<GoogleAccountCredential> provideGoogleAccountCredentialProvider;

  private DaggerYoutubeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideGoogleAccountCredentialProvider =
        DoubleCheck.provider(
            YoutubeModule_ProvideGoogleAccountCredentialFactory.create(builder.youtubeModule));
  }

  @Override
  public GoogleAccountCredential getYoutubeCredentials() {
    return provideGoogleAccountCredentialProvider.get();
  }

  public static final class Builder {
    private YoutubeModule youtubeModule;

    private Builder() {}

    /**
     * Fails with an IllegalStateException when youtubeModule was never set, so the factory never
     * receives a null module.
     */
    public YoutubeComponent build() {
      if (youtubeModule == null) {
        throw new IllegalStateException(YoutubeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerYoutubeComponent(this);
    }

    /**
     * Rejects a null module immediately through Preconditions.checkNotNull and returns the builder
     * for chaining.
     */
    public Builder youtubeModule(YoutubeModule youtubeModule) {
      this.youtubeModule = Preconditions.checkNotNull(youtubeModule);
      return this;
    }
  }
}
