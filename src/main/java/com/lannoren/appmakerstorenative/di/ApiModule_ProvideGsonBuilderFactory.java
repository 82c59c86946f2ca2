/*
 * Wraps ApiModule.provideGsonBuilder as a Factory of the shared Gson Converter. It takes no
 * dependencies, and each get() builds a new converter unless the caller caches it. A null result
 * throws with the given message.
 */
package com.lannoren.appmakerstorenative.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.converter.Converter;

public final class ApiModule_ProvideGsonBuilderFactory implements Factory<Converter> {
  private final ApiModule module;

  public ApiModule_ProvideGsonBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return Preconditions.checkNotNull(
        module.provideGsonBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideGsonBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonBuilderFactory(module);
  }

  /**
   * Static route to the same module call, with the same null check.
   */
  public static Converter proxyProvideGsonBuilder(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGsonBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
