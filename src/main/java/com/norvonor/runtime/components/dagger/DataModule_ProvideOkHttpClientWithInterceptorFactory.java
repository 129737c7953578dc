/*
 * Builds the OkHttpClient by passing the authorization-code data source to
 * DataModule.INSTANCE.createOkHttpClient; checkNotNullFromProvides throws when that returns null.
 */
package com.norvonor.runtime.components.dagger;

import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientWithInterceptorFactory {
  public static OkHttpClient provideOkHttpClientWithInterceptor(LocalAuthorizationCodeDataSource localAuthorizationCodeDataSource) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createOkHttpClient(localAuthorizationCodeDataSource));
  }
}
