package com.norvonor.runtime.components.router

import android.app.Application
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until AppApplication is in the build
class RouterManagerTest {

    @Test
    fun initRegistersTheRouteTablesBeforeTheRouterStarts() {
        RouterManager.init(RuntimeEnvironment.getApplication())

        // arouter-api's own tables: the interceptor service ARouter takes at start (activity
        // routes go through it) and the autowired service inject() uses
        assertTrue(ARouter.getInstance().navigation(InterceptorService::class.java) is InterceptorService)
        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation() is AutowiredService)
    }
}
