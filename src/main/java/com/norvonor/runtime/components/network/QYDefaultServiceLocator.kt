package com.norvonor.runtime.components.network

import android.app.Application
import com.norvonor.runtime.repository.QYDataSource
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.network.repo.Storage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The Default Service Locator.
 *
 * @param app A reference to the [Application] instance
 * @param inMemoryDb Whether an in-memory database is used.
 */
class QYDefaultServiceLocator(
    private val app: Application,
    private val inMemoryDb: Boolean,
    private val appDataSource: QYDataSource,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : QYServiceLocator {

    /**
     * Storage is looked up on first use, not when the locator is constructed.
     */
    private val userStorageLazy: Lazy<Storage> = lazy {
        App.storageManager.userStorage()
    }

    /**
     * At most five tasks run at once. serialExecutor runs one task at a time, in submission order.
     */
    private val workerPool: ExecutorService = Executors.newFixedThreadPool(5)
    private val serialExecutor: ExecutorService = Executors.newSingleThreadExecutor()

}
