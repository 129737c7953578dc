/*
 * Creates an IMApiService for injection from a Retrofit via
 * DataModule.INSTANCE.provideIMApiGsonConverter; instances come only from create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.im.IMApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideIMApiGsonConverterFactory implements Provider {
  private final Provider<Retrofit> service;

  private DataModule_ProvideIMApiGsonConverterFactory(Provider<Retrofit> service) {
    this.service = service;
  }

  @Override
  public IMApiService get() {
    // The Retrofit is resolved at once on each get rather than through a Lazy.
    return provideIMApiGsonConverter(service.get());
  }

  public static DataModule_ProvideIMApiGsonConverterFactory create(Provider<Retrofit> service) {
    return new DataModule_ProvideIMApiGsonConverterFactory(service);
  }

  public static IMApiService provideIMApiGsonConverter(Retrofit service) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMApiGsonConverter(service));
  }
}
