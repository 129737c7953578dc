/*
 * Builds a Retrofit for injection by passing a deferred OkHttpClient and a Gson to
 * DataModule.INSTANCE.provideFBGsonConverterService.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideFBGsonConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private DataModule_ProvideFBGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched at once on every get; the OkHttpClient provider runs only when the module
    // reads the Lazy, and that Lazy caches the client for its own lifetime.
    return provideFBGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideFBGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideFBGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideFBGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // A null Retrofit from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideFBGsonConverterService(client, gson));
  }
}
