/*
 * Turns the Retrofit from its provider into an NIMApiService through
 * DataModule.INSTANCE.provideNIMApiGsonConverter. Which Retrofit arrives depends only on the
 * provider given to create, and get fetches it again on every call.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.nim.NIMApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideNIMApiGsonConverterFactory implements Provider {
  private final Provider<Retrofit> serviceProvider;

  @Override
  public NIMApiService get() {
    return provideNIMApiGsonConverter(serviceProvider.get());
  }

  private DataModule_ProvideNIMApiGsonConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DataModule_ProvideNIMApiGsonConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideNIMApiGsonConverterFactory(serviceProvider);
  }

  public static NIMApiService provideNIMApiGsonConverter(Retrofit service) {
    // A null service from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNIMApiGsonConverter(service));
  }
}
