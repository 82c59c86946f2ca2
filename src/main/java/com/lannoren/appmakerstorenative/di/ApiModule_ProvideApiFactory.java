/*
 * Turns ApiModule.provideApi into a Factory. The module and the providers for the converter and
 * request interceptor are stored at construction, and every get() pulls both dependencies and
 * calls the module with them. A null from the module is rejected by Preconditions.checkNotNull
 * with the given message. create and proxyProvideApi are static entry points for the same call.
 */
package com.lannoren.appmakerstorenative.di;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.converter.Converter;

public final class ApiModule_ProvideApiFactory implements Factory<LannorenApi> {
  private final ApiModule module;

  private final Provider<Converter> converterProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module,
      Provider<Converter> converterProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  /**
   * Nothing is cached here: each call builds a new RestAdapter and client. DaggerApiComponent gets
   * its single instance by wrapping this factory in DoubleCheck.
   */
  @Override
  public LannorenApi get() {
    return Preconditions.checkNotNull(
        module.provideApi(converterProvider.get(), requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideApiFactory create(
      ApiModule module,
      Provider<Converter> converterProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideApiFactory(module, converterProvider, requestInterceptorProvider);
  }

  /**
   * Calls the module directly with the values passed in, with no providers involved, but still
   * applies the same null check.
   */
  public static LannorenApi proxyProvideApi(
      ApiModule instance,
      Converter converter,
      RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideApi(converter, requestInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
