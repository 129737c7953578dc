/*
 * Creates a BTIApiService for injection from a Retrofit via
 * DataModule.INSTANCE.provideBTIApiGsonConverter; instances come only from create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.bti.BTIApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideBTIApiGsonConverterFactory implements Provider {
  private final Provider<Retrofit> service;

  private DataModule_ProvideBTIApiGsonConverterFactory(Provider<Retrofit> service) {
    this.service = service;
  }

  @Override
  public BTIApiService get() {
    // Unlike the Lazy-based factories here, the Retrofit is resolved immediately on each get.
    return provideBTIApiGsonConverter(service.get());
  }

  public static DataModule_ProvideBTIApiGsonConverterFactory create(Provider<Retrofit> service) {
    return new DataModule_ProvideBTIApiGsonConverterFactory(service);
  }

  public static BTIApiService provideBTIApiGsonConverter(Retrofit service) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBTIApiGsonConverter(service));
  }
}
