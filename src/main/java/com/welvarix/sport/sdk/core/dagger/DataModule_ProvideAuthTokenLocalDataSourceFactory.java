/*
 * Produces a LocalAuthorizationCodeDataSource for injection by passing the SharedPreferences
 * binding to DataModule.INSTANCE.provideAuthTokenLocalDataSource. The OkHttpClient factories in
 * this package take this data source as their input.
 */
package com.welvarix.sport.sdk.core.dagger;

import android.content.SharedPreferences;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideAuthTokenLocalDataSourceFactory implements Provider {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private DataModule_ProvideAuthTokenLocalDataSourceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalAuthorizationCodeDataSource get() {
    // SharedPreferences is fetched from its provider on each get and nothing is cached here, so
    // reuse of one data source depends on how the graph scopes this binding.
    return provideAuthTokenLocalDataSource(sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideAuthTokenLocalDataSourceFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideAuthTokenLocalDataSourceFactory(sharedPreferencesProvider);
  }

  public static LocalAuthorizationCodeDataSource provideAuthTokenLocalDataSource(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAuthTokenLocalDataSource(sharedPreferences));
  }
}
