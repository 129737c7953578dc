/*
 * Keeps one process-wide QYServiceLocator, built on first request as a QYDefaultServiceLocator
 * around a QYApiRepository made from the given API services, token source and dispatchers.
 * Creation uses double-checked locking: a lock-free read of the volatile instance, then a re-check
 * under the lock.
 */
package com.norvonor.runtime.components.network

import android.app.Application
import android.content.Context

import com.norvonor.runtime.repository.QYApiRepository
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource

interface QYServiceLocator {

    companion object {

        @Volatile
        private var instance: QYServiceLocator? = null

        private val lock = Any()

        /**
         * Only the call that builds the instance uses its arguments; later calls return the cached
         * locator and ignore their context, flag and services.
         */
        fun getOrCreateServiceLocator(
            context: Context,
            useInMemoryDb: Boolean,
            appApiCipherConverterService: QYApiService,
            appApiGsonConverterService: QYApiService,
            momentApiCipherConverterService: QYApiService,
            dispatcherProvider: CoroutinesDispatcherProvider,//coroutine
            localTokenDataSource: LocalAuthorizationCodeDataSource//token
        ): QYServiceLocator = instance ?: synchronized(lock) {
            // Re-checked under the lock so two threads that both saw null do not each build a
            // locator; the cast throws ClassCastException if the application context is not an
            // Application.
            instance ?: QYDefaultServiceLocator(
                app = context.applicationContext as Application,
                inMemoryDb = useInMemoryDb,
                appDataSource = QYApiRepository(
                    context.applicationContext,
                    appApiCipherConverterService,
                    appApiGsonConverterService,
                    momentApiCipherConverterService,
                    localTokenDataSource,
                    dispatcherProvider
                ),
                dispatcherProvider = dispatcherProvider
            ).also { instance = it }

        }
    }
}
