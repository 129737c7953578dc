/*
 * Builds an OkHttpClient by handing the LocalAuthorizationCodeDataSource from its provider to
 * DataModule.INSTANCE.provideOBOkHttpClientWithInterceptor. The data source is fetched on every
 * get and passed through unchanged, and create is the only way to build the factory.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOBOkHttpClientWithInterceptorFactory implements Provider {
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  @Override
  public OkHttpClient get() {
    return provideOBOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  private DataModule_ProvideOBOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  public static DataModule_ProvideOBOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideOBOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static OkHttpClient provideOBOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // A null client from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOBOkHttpClientWithInterceptor(tokenHolder));
  }
}
