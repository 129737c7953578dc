/*
 * Builds, once per process, the graph of sport data repositories and exposes it through a single
 * ServiceLocator. getInstance wraps each platform's API repository (IM, FB, NIM, OB, BTI) in an
 * in-memory repository and hands them, with the shared AppApiRepository, to a DefaultApiFactory
 * held in the companion. Only then does it create the instance. The instance reads that factory
 * when it is constructed and on every read of appDataSource and storageManager, so getInstance
 * must have run before any instance member is used. It also owns two executors: a five-thread pool
 * for network work and a single thread for disk work.
 */
package com.welvarix.sport.sdk.core.data

import android.content.Context

import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.common.Apis
import com.welvarix.sport.sdk.core.common.CombinedApi
import com.welvarix.sport.sdk.core.common.InternalApis
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.app.AppDataSource
import com.welvarix.sport.sdk.core.data.bti.BTIApiRepository
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.bti.inMemory.InMemoryRepository as BTIInMemoryRepository
import com.welvarix.sport.sdk.core.data.fb.FBApiRepository
import com.welvarix.sport.sdk.core.data.fb.FBApiService
import com.welvarix.sport.sdk.core.data.fb.inMemory.InMemoryRepository as FBInMemoryRepository
import com.welvarix.sport.sdk.core.data.im.IMApiRepository
import com.welvarix.sport.sdk.core.data.im.IMApiService
import com.welvarix.sport.sdk.core.data.im.inMemory.InMemoryRepository
import com.welvarix.sport.sdk.core.data.nim.NIMApiRepository
import com.welvarix.sport.sdk.core.data.nim.NIMApiService
import com.welvarix.sport.sdk.core.data.nim.inMemory.InMemoryRepository as NIMInMemoryRepository
import com.welvarix.sport.sdk.core.data.ob.OBApiRepository
import com.welvarix.sport.sdk.core.data.ob.OBApiService
import com.welvarix.sport.sdk.core.data.ob.inMemory.InMemoryRepository as OBInMemoryRepository
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ServiceLocator {

    /**
     * Built once, on first read, from the apiFactory of the getInstance call that built this
     * instance; later calls leave apiFactory as it is.
     */
    private val combinedApi: CombinedApi by lazy {
        apiFactory.createApi()
    }

    /**
     * The delegate expression runs in the constructor, so building a ServiceLocator already reads
     * combinedApi and so calls apiFactory.createApi(). combinedApi must stay declared above this
     * line, because initializers run top to bottom and its lazy holder would still be null here if
     * it were declared below.
     */
    val apis: Apis by AdminRestrictedApi(combinedApi)

    /**
     * At most five network tasks run at the same time; further tasks wait in the pool's queue.
     */
    private val NETWORK_IO = Executors.newFixedThreadPool(5)
    /**
     * One thread, so disk tasks submitted through diskIOExecutor run one after another in
     * submission order.
     */
    private val DISK_IO = Executors.newSingleThreadExecutor()

    /**
     * Read through apiFactory on every access: the repository combinedApi was built with.
     */
    internal val appDataSource: AppDataSource
        get() = apiFactory.appRepository

    val diskIOExecutor: Executor
        get() = DISK_IO

    // Internal APIs are only exposed to admin users.
    val internalApis: InternalApis?
        get() {
            // isAdmin() is asked on every read and the answer is not cached; non-admin callers get
            // null rather than an exception.
            combinedApi.let {
                return if (it.isAdmin()) {
                    it
                } else null
            }
        }

    val networkExecutor: Executor
        get() = NETWORK_IO

    internal val storageManager: IStorageManager
        get() = apiFactory.appRepository.storage()

    companion object {

        @Volatile
        private var instance: ServiceLocator? = null

        // Set by getInstance only while instance is null; reading it before the first getInstance
        // call throws UninitializedPropertyAccessException.
        private lateinit var apiFactory: DefaultApiFactory

        private val LOCK = Any()

        internal fun getInstance(
            context: Context,
            useInMemoryDb: Boolean,
            appAESConverter: AppApiService,
            appGsonConverter: AppApiService,
            imGsonConverter: IMApiService,
            fbGsonConverter: FBApiService,
            nimGsonConverter: NIMApiService,
            obGsonConverter: OBApiService,
            obBase64Converter: OBApiService,
            btiGsonConverter: BTIApiService,
            dispatcherProvider: CoroutinesDispatcherProvider,
            tokenLocalDataSource: LocalAuthorizationCodeDataSource
        ): ServiceLocator {

            // The repositories keep the application context, not the passed one, which may be a
            // short-lived Activity.
            val sportApplicationContext = context.applicationContext

            // One AppApiRepository is shared by the FB and NIM in-memory repositories, the OB and
            // BTI API repositories and the factory, so they all see the same stored tokens, base
            // URLs and user.
            val appRepository = AppApiRepository(
                sportApplicationContext,
                appAESConverter,
                appGsonConverter,
                btiGsonConverter,
                tokenLocalDataSource
            )

            // These repositories are built on every call, before the instance check, and reach the
            // factory only when no instance exists yet.
            val imInternalDataSource =
                IMApiRepository(imGsonConverter, dispatcherProvider)
            val imSportDataSource =
                InMemoryRepository(imInternalDataSource, dispatcherProvider)

            val fbInternalDataSource =
                FBApiRepository(fbGsonConverter, dispatcherProvider)
            val fbSportDataSource =
                FBInMemoryRepository(
                    fbInternalDataSource,
                    appRepository,
                    dispatcherProvider
                )

            val nimInternalDataSource =
                NIMApiRepository(nimGsonConverter)
            val nimSportDataSource =
                NIMInMemoryRepository(
                    nimInternalDataSource,
                    appRepository,
                    dispatcherProvider
                )

            val obInternalDataSource = OBApiRepository(
                obGsonConverter,
                obBase64Converter,
                appRepository,
                dispatcherProvider
            )
            val obSportDataSource =
                OBInMemoryRepository(obInternalDataSource, dispatcherProvider)

            val btiInternalDataSource =
                BTIApiRepository(btiGsonConverter, appRepository, dispatcherProvider)
            val btiSportDataSource =
                BTIInMemoryRepository(btiInternalDataSource, dispatcherProvider)

            // Assigned only while no instance exists, so combinedApi, appDataSource and
            // storageManager keep one set of repositories. It must be set before the constructor
            // below reads it.
            if (instance == null) apiFactory = DefaultApiFactory(
                appRepository,
                imSportDataSource,
                obSportDataSource,
                btiSportDataSource,
                fbSportDataSource,
                nimSportDataSource
            )
            // Double-checked locking, and instance is volatile so other threads see the fully
            // built object. Later calls return the first instance and ignore their arguments.
            return instance ?: synchronized(LOCK) {
                instance ?: ServiceLocator().also { instance = it }
            }
        }
    }
}
