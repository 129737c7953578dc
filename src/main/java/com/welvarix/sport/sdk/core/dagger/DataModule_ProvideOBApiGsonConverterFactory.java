/*
 * Produces an OBApiService by passing the Retrofit from its provider to
 * DataModule.INSTANCE.provideOBApiGsonConverter. The provider is asked again on every get, so any
 * sharing of the Retrofit comes from that provider.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.ob.OBApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideOBApiGsonConverterFactory implements Provider {
  private final Provider<Retrofit> serviceProvider;

  @Override
  public OBApiService get() {
    return provideOBApiGsonConverter(serviceProvider.get());
  }

  private DataModule_ProvideOBApiGsonConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DataModule_ProvideOBApiGsonConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideOBApiGsonConverterFactory(serviceProvider);
  }

  public static OBApiService provideOBApiGsonConverter(Retrofit service) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBApiGsonConverter(service));
  }
}
