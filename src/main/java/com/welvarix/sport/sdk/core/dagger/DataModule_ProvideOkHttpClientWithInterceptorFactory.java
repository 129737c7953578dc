/*
 * Builds an OkHttpClient by passing the LocalAuthorizationCodeDataSource from its provider to
 * DataModule.INSTANCE.provideOkHttpClientWithInterceptor. It has the same shape as the IM and OB
 * client factories but calls a different module method.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientWithInterceptorFactory implements Provider {
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  private DataModule_ProvideOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  public static DataModule_ProvideOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static OkHttpClient provideOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // A null client from the module method becomes a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientWithInterceptor(tokenHolder));
  }
}
