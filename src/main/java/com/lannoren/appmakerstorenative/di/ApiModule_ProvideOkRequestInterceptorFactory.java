/*
 * Wraps ApiModule.provideOkRequestInterceptor as a Factory of the okhttp3 Interceptor used by
 * SubsApi. Each get() asks the module for a new interceptor, and checkNotNull turns a null result
 * into an exception.
 */
package com.lannoren.appmakerstorenative.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApiModule_ProvideOkRequestInterceptorFactory implements Factory<Interceptor> {
  private final ApiModule module;

  public ApiModule_ProvideOkRequestInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideOkRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideOkRequestInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideOkRequestInterceptorFactory(module);
  }

  /**
   * Calls the given module directly, without creating a factory, and applies the same null check.
   */
  public static Interceptor proxyProvideOkRequestInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
