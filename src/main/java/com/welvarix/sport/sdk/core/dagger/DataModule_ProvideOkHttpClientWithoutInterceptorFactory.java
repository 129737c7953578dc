/*
 * Supplies an OkHttpClient from DataModule.INSTANCE.provideOkHttpClientWithoutInterceptor, which
 * needs no inputs. The stateless factory is shared as a single instance through InstanceHolder.
 */
package com.welvarix.sport.sdk.core.dagger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientWithoutInterceptorFactory implements Provider {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClientWithoutInterceptor();
  }

  public static DataModule_ProvideOkHttpClientWithoutInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClientWithoutInterceptor() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttpClientWithoutInterceptor());
  }

  /**
   * Holder class initialisation builds the shared factory once, on the first call to create.
   */
  public static final class InstanceHolder {
    static final DataModule_ProvideOkHttpClientWithoutInterceptorFactory INSTANCE = new DataModule_ProvideOkHttpClientWithoutInterceptorFactory();

    private InstanceHolder() {}
  }
}
