/*
 * Produces a GsonConverterFactory for injection by passing the Gson binding to
 * DataModule.INSTANCE.provideGsonConverterFactory; instances come only from create.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DataModule_ProvideGsonConverterFactoryFactory implements Provider {
  private final Provider<Gson> gsonProvider;

  private DataModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson provider is called on every get and nothing is cached here.
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static DataModule_ProvideGsonConverterFactoryFactory create(
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    // A null converter factory from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideGsonConverterFactory(gson));
  }
}
