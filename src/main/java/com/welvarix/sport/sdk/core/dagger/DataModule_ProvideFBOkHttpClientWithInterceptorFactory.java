/*
 * Produces an OkHttpClient for injection from a LocalAuthorizationCodeDataSource via
 * DataModule.INSTANCE.provideFBOkHttpClientWithInterceptor. It is consumed through a Lazy by the
 * Retrofit factories here, so it runs only when one of them reads it.
 */
package com.welvarix.sport.sdk.core.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideFBOkHttpClientWithInterceptorFactory implements Provider {
  private final Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider;

  private DataModule_ProvideFBOkHttpClientWithInterceptorFactory(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The data source is resolved eagerly on each get, and nothing is cached in this class.
    return provideFBOkHttpClientWithInterceptor(tokenHolderProvider.get());
  }

  public static DataModule_ProvideFBOkHttpClientWithInterceptorFactory create(
      Provider<LocalAuthorizationCodeDataSource> tokenHolderProvider) {
    return new DataModule_ProvideFBOkHttpClientWithInterceptorFactory(tokenHolderProvider);
  }

  public static OkHttpClient provideFBOkHttpClientWithInterceptor(
      LocalAuthorizationCodeDataSource tokenHolder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideFBOkHttpClientWithInterceptor(tokenHolder));
  }
}
