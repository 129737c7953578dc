/*
 * Builds an AppApiService for injection by passing a lazily resolved Retrofit to
 * AppModule.INSTANCE.provideAppApiAESConverter; instances come only from create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.AppApiService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAppApiAESConverterFactory implements Provider {
  private final Provider<Retrofit> service;

  private AppModule_ProvideAppApiAESConverterFactory(Provider<Retrofit> service) {
    this.service = service;
  }

  @Override
  public AppApiService get() {
    // DoubleCheck.lazy calls the Retrofit provider only when the module first reads it, then
    // caches that value; each get makes a new Lazy.
    return provideAppApiAESConverter(DoubleCheck.lazy(service));
  }

  public static AppModule_ProvideAppApiAESConverterFactory create(Provider<Retrofit> service) {
    return new AppModule_ProvideAppApiAESConverterFactory(service);
  }

  public static AppApiService provideAppApiAESConverter(Lazy<Retrofit> service) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppApiAESConverter(service));
  }
}
