/*
 * Builds a Retrofit through DataModule.INSTANCE.provideNIMGsonConverterService. It hands over only
 * a Lazy view of the OkHttpClient provider, so no client is created unless the module method asks
 * for one. Unlike the IM and OB Gson variants, no Gson is passed in.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideNIMGsonConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  @Override
  public Retrofit get() {
    // A new Lazy is made per call, so the client is cached only within one module call.
    return provideNIMGsonConverterService(DoubleCheck.lazy(clientProvider));
  }

  private DataModule_ProvideNIMGsonConverterServiceFactory(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static DataModule_ProvideNIMGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideNIMGsonConverterServiceFactory(clientProvider);
  }

  public static Retrofit provideNIMGsonConverterService(Lazy<OkHttpClient> client) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideNIMGsonConverterService(client));
  }
}
