package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.components.network.QYApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideAppApiGsonConverterFactory {
  public static QYApiService provideAppApiGsonConverter(Retrofit retrofit) {
    // Builds the Gson-based app API service from the given Retrofit through DataModule.INSTANCE.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createAppGsonApi(retrofit));
  }
}
