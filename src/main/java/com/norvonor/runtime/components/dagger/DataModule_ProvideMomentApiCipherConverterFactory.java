/*
 * Creates the service from the given Retrofit via DataModule.INSTANCE.createMomentCipherApi; a
 * null result throws in checkNotNullFromProvides.
 */
package com.norvonor.runtime.components.dagger;

import com.norvonor.runtime.components.network.QYApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideMomentApiCipherConverterFactory {
  public static QYApiService provideMomentApiCipherConverter(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.createMomentCipherApi(retrofit));
  }
}
