/*
 * Same shape as the plain-API factory, but get() calls provideSecureApi, which targets the HTTPS
 * base URL. It stores the module plus the converter and request-interceptor providers. Each get()
 * pulls fresh values from those providers and hands them to the module. Preconditions.checkNotNull
 * rejects a null client. DaggerApiComponent passes in the same two providers it gives the plain
 * factory.
 */
package com.lannoren.appmakerstorenative.di;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.converter.Converter;

public final class ApiModule_ProvideSecureApiFactory implements Factory<LannorenApi> {
  private final ApiModule module;

  private final Provider<Converter> converterProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public ApiModule_ProvideSecureApiFactory(
      ApiModule module,
      Provider<Converter> converterProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  /**
   * A new RestAdapter and client are built on every call. Single-instance behaviour comes only
   * from the DoubleCheck wrapper in DaggerApiComponent.
   */
  @Override
  public LannorenApi get() {
    return Preconditions.checkNotNull(
        module.provideSecureApi(converterProvider.get(), requestInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideSecureApiFactory create(
      ApiModule module,
      Provider<Converter> converterProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new ApiModule_ProvideSecureApiFactory(
        module, converterProvider, requestInterceptorProvider);
  }

  /**
   * Skips the providers and uses the converter and interceptor given, with the same null check.
   */
  public static LannorenApi proxyProvideSecureApi(
      ApiModule instance,
      Converter converter,
      RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideSecureApi(converter, requestInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
