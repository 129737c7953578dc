/*
 * Supplies a Retrofit from DataModule.INSTANCE.createFriendRetrofit, given a lazy OkHttpClient and
 * Gson; checkNotNullFromProvides rejects a null result by throwing.
 */
package com.norvonor.runtime.components.dagger;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvideMomentCipherConverterServiceFactory {
  public static Retrofit provideMomentCipherConverterService(Lazy<OkHttpClient> httpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createFriendRetrofit(httpClient, gson));
  }
}
