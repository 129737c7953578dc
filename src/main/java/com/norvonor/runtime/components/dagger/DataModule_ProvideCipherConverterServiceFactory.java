/*
 * Builds a Retrofit through DataModule.INSTANCE.createProductRetrofit from a lazy OkHttpClient and
 * Gson; checkNotNullFromProvides throws if the result is null.
 */
package com.norvonor.runtime.components.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideCipherConverterServiceFactory {
  public static Retrofit provideCipherConverterService(Lazy<OkHttpClient> httpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createProductRetrofit(httpClient, gson));
  }
}
