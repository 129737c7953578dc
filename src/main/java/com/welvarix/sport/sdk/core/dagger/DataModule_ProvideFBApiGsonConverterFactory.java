/*
 * Creates an FBApiService for injection from a Retrofit via
 * DataModule.INSTANCE.provideFBApiGsonConverter; instances come only from create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.fb.FBApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideFBApiGsonConverterFactory implements Provider {
  private final Provider<Retrofit> service;

  private DataModule_ProvideFBApiGsonConverterFactory(Provider<Retrofit> service) {
    this.service = service;
  }

  @Override
  public FBApiService get() {
    // The Retrofit is resolved at once on each get rather than deferred through a Lazy.
    return provideFBApiGsonConverter(service.get());
  }

  public static DataModule_ProvideFBApiGsonConverterFactory create(Provider<Retrofit> service) {
    return new DataModule_ProvideFBApiGsonConverterFactory(service);
  }

  public static FBApiService provideFBApiGsonConverter(Retrofit service) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideFBApiGsonConverter(service));
  }
}
