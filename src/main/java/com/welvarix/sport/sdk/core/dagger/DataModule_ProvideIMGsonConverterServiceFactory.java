/*
 * Builds a Retrofit instance by passing the OkHttpClient provider, wrapped as a Lazy, and a Gson
 * taken from its provider to DataModule.INSTANCE.provideIMGsonConverterService. The client is only
 * built if that module method calls get on the Lazy. Each call to get runs the module method
 * again.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideIMGsonConverterServiceFactory implements Provider {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public Retrofit get() {
    // A new DoubleCheck wrapper is made on every call, so the client is cached only for the single
    // Retrofit built by that call.
    return provideIMGsonConverterService(DoubleCheck.lazy(clientProvider), gsonProvider.get());
  }

  private DataModule_ProvideIMGsonConverterServiceFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DataModule_ProvideIMGsonConverterServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideIMGsonConverterServiceFactory(clientProvider, gsonProvider);
  }

  public static Retrofit provideIMGsonConverterService(Lazy<OkHttpClient> client, Gson gson) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // here, so the null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMGsonConverterService(client, gson));
  }
}
