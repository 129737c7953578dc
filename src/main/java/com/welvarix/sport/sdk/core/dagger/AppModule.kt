/*
 * Builds AppApiService proxies from a lazily injected Retrofit. Both methods have the same body,
 * so the converter in effect depends entirely on which Retrofit instance is supplied.
 */
package com.welvarix.sport.sdk.core.dagger

import com.welvarix.sport.sdk.core.AppApiService
import dagger.Lazy
import retrofit2.Retrofit

object AppModule {

    fun provideAppApiGsonConverter(service: Lazy<Retrofit>): AppApiService {
        return service.get().create(AppApiService::class.java)
    }

    fun provideAppApiAESConverter(service: Lazy<Retrofit>): AppApiService {
        return service.get().create(AppApiService::class.java)
    }
}
