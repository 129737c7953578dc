package com.alibaba.android.arouter.routes

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.router.RouterManager
import com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's route table as the runtime registers it (RouterManager, the way the register plugin
 * would): a path resolves through ARouter$$Root$$app to its group and class, and a container screen's
 * router path names the fragment BaseActivity puts in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRouteTableTest {

    private fun destination(path: String): Class<*> =
        ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination

    @Test
    fun appPathsResolveThroughTheAppTableAndContainerScreensNameTheirFragment() {
        RouterManager.init(RuntimeEnvironment.getApplication())

        assertEquals(MessageActivity::class.java, destination("/message/inbox"))
        // the route of the fragment BaseActivity.onCreate puts in as the screen's content
        assertEquals(MessageInboxFragment::class.java, destination(MessageActivity().routerPath))
    }
}
