package com.welvarix.sport.sdk.core.data

import android.content.Context
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.fb.FBApiService
import com.welvarix.sport.sdk.core.data.im.IMApiService
import com.welvarix.sport.sdk.core.data.nim.NIMApiService
import com.welvarix.sport.sdk.core.data.ob.OBApiService
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The sports SDK's service locator, as the app's data module asks for it at each start: a second call returns the
 * locator of the first with the repositories its APIs were built on, its data source and storage included.
 */
// the started AppApplication initialises the SDKs' singletons: a sandbox of its own, shared with the component tests
@Config(instrumentedPackages = ["com.welvarix.php.yahu"])
@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {

    private inline fun <reified T> service(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun locator(): ServiceLocator {
        val app = RuntimeEnvironment.getApplication()
        return ServiceLocator.getInstance(
            app, false, service<AppApiService>(), service<AppApiService>(), service<IMApiService>(), service<FBApiService>(),
            service<NIMApiService>(), service<OBApiService>(), service<OBApiService>(), service<BTIApiService>(),
            CoroutinesDispatcherProvider(),
            LocalAuthorizationCodeDataSource.getInstance(app.getSharedPreferences("service_locator_test", Context.MODE_PRIVATE))
        )
    }

    @Test
    fun aSecondCallKeepsTheDataSourceAndStorageOfTheFirst() {
        val first = locator()
        val dataSource = first.appDataSource
        val storage = first.storageManager
        val second = locator()
        assertSame(first, second)
        assertSame(dataSource, second.appDataSource)
        assertSame(storage, second.storageManager)
    }
}
