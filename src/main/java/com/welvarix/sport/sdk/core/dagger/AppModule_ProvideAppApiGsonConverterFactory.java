/*
 * Builds an AppApiService for injection by handing a deferred Retrofit to
 * AppModule.INSTANCE.provideAppApiGsonConverter; instances come only from create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.AppApiService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAppApiGsonConverterFactory implements Provider {
  private final Provider<Retrofit> service;

  private AppModule_ProvideAppApiGsonConverterFactory(Provider<Retrofit> service) {
    this.service = service;
  }

  @Override
  public AppApiService get() {
    // The Retrofit provider is not called here; the Lazy resolves it on first read and reuses it,
    // and each get wraps it anew.
    return provideAppApiGsonConverter(DoubleCheck.lazy(service));
  }

  public static AppModule_ProvideAppApiGsonConverterFactory create(Provider<Retrofit> service) {
    return new AppModule_ProvideAppApiGsonConverterFactory(service);
  }

  public static AppApiService provideAppApiGsonConverter(Lazy<Retrofit> service) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppApiGsonConverter(service));
  }
}
