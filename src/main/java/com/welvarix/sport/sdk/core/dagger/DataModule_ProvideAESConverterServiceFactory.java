/*
 * Builds a Retrofit for injection by passing a deferred OkHttpClient and a Gson to
 * DataModule.INSTANCE.provideAESConverterService. The two dependencies are resolved at different
 * times, as described at get.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideAESConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private DataModule_ProvideAESConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Gson provider runs at once on every get, while the OkHttpClient provider runs only when
    // the module reads the Lazy, at most once per Lazy.
    return provideAESConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideAESConverterServiceFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideAESConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideAESConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // A null Retrofit from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAESConverterService(client, gson));
  }
}
