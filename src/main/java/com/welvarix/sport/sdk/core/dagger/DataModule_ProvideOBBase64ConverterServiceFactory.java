/*
 * Builds a Retrofit through DataModule.INSTANCE.provideOBBase64ConverterService, giving it a Lazy
 * over the OkHttpClient provider. The client is created only if the module method calls get, and
 * this service takes no Gson argument.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideOBBase64ConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  @Override
  public Retrofit get() {
    // A new DoubleCheck wrapper per call means a client fetched through it is cached only for this
    // one Retrofit.
    return provideOBBase64ConverterService(DoubleCheck.lazy(clientProvider));
  }

  private DataModule_ProvideOBBase64ConverterServiceFactory(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static DataModule_ProvideOBBase64ConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideOBBase64ConverterServiceFactory(clientProvider);
  }

  public static Retrofit provideOBBase64ConverterService(Lazy<OkHttpClient> client) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBBase64ConverterService(client));
  }
}
