package com.welvarix.php.yahu.di

import com.norvonor.runtime.QYApp
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEventsEntryPoint
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Hilt component: the application is injected through it, and its shared event buses are held once. */
@RunWith(RobolectricTestRunner::class)
// Robolectric shares one sandbox, statics included, among test classes of the same configuration: the started
// AppApplication initialises the SDKs' singletons (tracking, chat, ...), so these tests get a sandbox of their own
@Config(instrumentedPackages = ["com.welvarix.php.yahu.di"])
class HiltComponentTest {

    private val app = RuntimeEnvironment.getApplication() as AppApplication

    @Test
    fun theApplicationIsInjected() {
        assertSame(QYApp.getInstance(), app.qyApp)
        assertNotNull(app.qyApp.appRouter)
        assertNotNull(app.qyApp.serviceLocator)
        assertNotNull(app.app)
    }

    @Test
    fun aSingletonBindingIsHeldOnce() {
        val first = EntryPointAccessors.fromApplication(app, PlayerInfoSharedEventsEntryPoint::class.java).playerInfoSharedEvents
        val second = EntryPointAccessors.fromApplication(app, PlayerInfoSharedEventsEntryPoint::class.java).playerInfoSharedEvents
        assertSame(first, second)
    }
}
