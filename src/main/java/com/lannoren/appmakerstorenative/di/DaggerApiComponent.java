/*
 * Implements ApiComponent by wiring the ApiModule factories into a graph. The Builder requires a
 * module, and the constructor then creates every provider once in initialize. Each provider is
 * wrapped in DoubleCheck, so every getter returns the same instance for the life of this
 * component.
 */
package com.lannoren.appmakerstorenative.di;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.SubsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit.RequestInterceptor;
import retrofit.converter.Converter;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<Converter> provideGsonBuilderProvider;

  private Provider<RequestInterceptor> provideRequestInterceptorProvider;

  private Provider<LannorenApi> provideApiProvider;

  private Provider<LannorenApi> provideSecureApiProvider;

  private Provider<Interceptor> provideOkRequestInterceptorProvider;

  private Provider<SubsApi> provideSubsApiProvider;

  /**
   * The constructor runs initialize at once, so all providers exist before any getter can be
   * called.
   */
  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the converter and request-interceptor providers must exist before the two
   * LannorenApi providers that receive them. Likewise, the okhttp3 interceptor provider must exist
   * before the SubsApi provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider creates the value on the first get() and returns that same object
    // afterwards. This is also why both LannorenApi clients share one converter and one
    // interceptor.
    this.provideGsonBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonBuilderFactory.create(builder.apiModule));

    this.provideRequestInterceptorProvider =
        DoubleCheck.provider(ApiModule_ProvideRequestInterceptorFactory.create(builder.apiModule));

    this.provideApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiFactory.create(
                builder.apiModule, provideGsonBuilderProvider, provideRequestInterceptorProvider));

    this.provideSecureApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSecureApiFactory.create(
                builder.apiModule, provideGsonBuilderProvider, provideRequestInterceptorProvider));

    this.provideOkRequestInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkRequestInterceptorFactory.create(builder.apiModule));

    this.provideSubsApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSubsApiFactory.create(
                builder.apiModule, provideOkRequestInterceptorProvider));
  }

  @Override
  public LannorenApi getApi() {
    return provideApiProvider.get();
  }

  @Override
  public LannorenApi getSecureApi() {
    return provideSecureApiProvider.get();
  }

  @Override
  public SubsApi getSubsApi() {
    return provideSubsApiProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {}

    /**
     * Building without a module fails at once with an IllegalStateException naming ApiModule,
     * rather than later inside a factory.
     */
    public ApiComponent build() {
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null here, so build() can only see null when this method
     * was never called.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
