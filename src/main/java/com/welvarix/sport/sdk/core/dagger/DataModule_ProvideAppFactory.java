/*
 * Produces the App object for injection from a ServiceLocator, two separate Gson bindings and a
 * Moshi, all handed to DataModule.INSTANCE.provideApp. None of the four dependencies is deferred:
 * each get resolves them all before the module runs.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.google.gson.Gson;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.data.ServiceLocator;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideAppFactory implements Provider {
  private final Provider<ServiceLocator> serviceLocatorProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * A second Gson binding kept apart from gsonProvider; the two are passed as different arguments
   * and must not be swapped.
   */
  private final Provider<Gson> prettyPrintingGsonProvider;

  private final Provider<Moshi> moshiProvider;

  private DataModule_ProvideAppFactory(Provider<ServiceLocator> serviceLocatorProvider,
      Provider<Gson> gsonProvider, Provider<Gson> prettyPrintingGsonProvider,
      Provider<Moshi> moshiProvider) {
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.gsonProvider = gsonProvider;
    this.prettyPrintingGsonProvider = prettyPrintingGsonProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public App get() {
    // All four providers are called eagerly in argument order on every get, and nothing is cached
    // here, so repeated calls rebuild App unless the graph scopes this binding.
    return provideApp(serviceLocatorProvider.get(), gsonProvider.get(), prettyPrintingGsonProvider.get(), moshiProvider.get());
  }

  public static DataModule_ProvideAppFactory create(Provider<ServiceLocator> serviceLocatorProvider,
      Provider<Gson> gsonProvider, Provider<Gson> prettyPrintingGsonProvider,
      Provider<Moshi> moshiProvider) {
    return new DataModule_ProvideAppFactory(serviceLocatorProvider, gsonProvider, prettyPrintingGsonProvider, moshiProvider);
  }

  public static App provideApp(ServiceLocator serviceLocator, Gson gson,
      Gson prettyPrintingGson, Moshi moshi) {
    // Null from the module is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApp(serviceLocator, gson, prettyPrintingGson, moshi));
  }
}
