/*
 * Hands out the RequestInterceptor of an ApiModule in two ways: through a factory instance's
 * get(), or through the static proxyProvideRequestInterceptor for a given module.
 */
package com.lannoren.appmakerstorenative.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.RequestInterceptor;

public final class ApiModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideRequestInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    // Nothing is cached here: each get() calls the module method again. A null result throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideRequestInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideRequestInterceptorFactory(module);
  }

  public static RequestInterceptor proxyProvideRequestInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
