package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.components.network.QYApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAppApiCipherConverterFactory {
  public static QYApiService provideAppApiCipherConverter(Retrofit retrofit) {
    // Builds the app API service from the given Retrofit through the shared DataModule.INSTANCE.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createAppCipherApi(retrofit));
  }
}
