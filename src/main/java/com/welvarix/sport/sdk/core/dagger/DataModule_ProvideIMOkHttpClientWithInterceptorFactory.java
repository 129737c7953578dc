/*
 * Builds an OkHttpClient by passing the LocalAuthorizationCodeDataSource from its provider to
 * DataModule.INSTANCE.provideIMOkHttpClientWithInterceptor. The data source is fetched again on
 * each get, and the constructor is private, so create is the only entry point.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideIMOkHttpClientWithInterceptorFactory implements Provider {
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  @Override
  public OkHttpClient get() {
    return provideIMOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  private DataModule_ProvideIMOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  public static DataModule_ProvideIMOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideIMOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static OkHttpClient provideIMOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // A null return from the module method becomes a NullPointerException here, so no null client
    // is handed on.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideIMOkHttpClientWithInterceptor(tokenHolder));
  }
}
