/*
 * Produces an OBApiService from the Retrofit given by its provider, via
 * DataModule.INSTANCE.provideOBApiBase64Converter. A Gson-based factory yields the same service
 * type, so which variant an injection site gets depends on the provider passed to create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.data.ob.OBApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideOBApiBase64ConverterFactory implements Provider {
  private final Provider<Retrofit> serviceProvider;

  @Override
  public OBApiService get() {
    return provideOBApiBase64Converter(serviceProvider.get());
  }

  private DataModule_ProvideOBApiBase64ConverterFactory(Provider<Retrofit> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DataModule_ProvideOBApiBase64ConverterFactory create(
      Provider<Retrofit> serviceProvider) {
    return new DataModule_ProvideOBApiBase64ConverterFactory(serviceProvider);
  }

  public static OBApiService provideOBApiBase64Converter(Retrofit service) {
    // A null service from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBApiBase64Converter(service));
  }
}
