/*
 * Produces an OkHttpClient for injection from a LocalAuthorizationCodeDataSource via
 * DataModule.INSTANCE.provideBTIOkHttpClientWithInterceptor. The Retrofit factories here receive
 * OkHttpClient through a Lazy, so this factory runs only when one of them reads it.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideBTIOkHttpClientWithInterceptorFactory implements Provider {
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  private DataModule_ProvideBTIOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The data source is resolved eagerly here on each get, and nothing is cached in this class.
    return provideBTIOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideBTIOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideBTIOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static OkHttpClient provideBTIOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBTIOkHttpClientWithInterceptor(tokenHolder));
  }
}
