/*
 * Supplies an OkHttpClient from DataModule.INSTANCE.provideOkHttpClientKeepCookieInterceptor,
 * which takes no inputs. Because the factory keeps no fields, create returns one shared instance
 * held in InstanceHolder.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory implements Provider {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientKeepCookieInterceptor();
  }

  public static DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClientKeepCookieInterceptor() {
    // Each call still runs the module method, so any sharing of the client itself must come from
    // outside this class.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientKeepCookieInterceptor());
  }

  public static final class InstanceHolder {
    static final DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory INSTANCE = new DataModule_ProvideOkHttpClientKeepCookieInterceptorFactory();

    private InstanceHolder() {}
  }
}
