/*
 * Builds a Retrofit for injection by passing a deferred OkHttpClient and a Gson to
 * DataModule.INSTANCE.provideGsonConverterService.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideGsonConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private DataModule_ProvideGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Gson provider runs at once on every get, while the OkHttpClient provider runs only when
    // the module reads the Lazy, at most once per Lazy.
    return provideGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  public static DataModule_ProvideGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Retrofit never reaches its consumers.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGsonConverterService(client, gson));
  }
}
