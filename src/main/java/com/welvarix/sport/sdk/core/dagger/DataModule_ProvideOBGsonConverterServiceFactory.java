/*
 * Builds a Retrofit by passing a Lazy OkHttpClient and an eagerly fetched Gson to
 * DataModule.INSTANCE.provideOBGsonConverterService. The Gson is resolved on every get even if the
 * module method never uses it, while the client is deferred until the module method asks for it.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideOBGsonConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public Retrofit get() {
    // The Lazy wrapper is made anew each call, so it caches only within this one build.
    return provideOBGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  private DataModule_ProvideOBGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DataModule_ProvideOBGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideOBGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideOBGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // A null Retrofit from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBGsonConverterService(client, gson));
  }
}
