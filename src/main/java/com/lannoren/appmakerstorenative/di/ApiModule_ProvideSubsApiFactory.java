/*
 * Wraps ApiModule.provideSubsApi as a Factory. It keeps the module and a provider of the okhttp3
 * Interceptor. Each get() takes the interceptor from that provider and builds a new SubsApi client
 * through the module, rejecting a null result.
 */
package com.lannoren.appmakerstorenative.di;

import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.SubsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_ProvideSubsApiFactory implements Factory<SubsApi> {
  private final ApiModule module;

  private final Provider<Interceptor> requestInterceptorProvider;

  public ApiModule_ProvideSubsApiFactory(
      ApiModule module, Provider<Interceptor> requestInterceptorProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public SubsApi get() {
    return Preconditions.checkNotNull(
        module.provideSubsApi(requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideSubsApiFactory create(
      ApiModule module, Provider<Interceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideSubsApiFactory(module, requestInterceptorProvider);
  }

  /**
   * Builds the client directly from the given module and interceptor, bypassing the provider, with
   * the same null check.
   */
  public static SubsApi proxyProvideSubsApi(ApiModule instance, Interceptor requestInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideSubsApi(requestInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
