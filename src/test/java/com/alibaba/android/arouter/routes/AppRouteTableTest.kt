package com.alibaba.android.arouter.routes

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.router.RouterManager
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountActivity
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsActivity
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsActivity
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsFragment
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesActivity
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesFragment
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

        assertEquals(MainActivity::class.java, destination("/main/main")) // the splash's next screen

        val screens = listOf<Triple<String, BaseActivity<*>, Class<*>>>(
            Triple("/message/inbox", MessageActivity(), MessageInboxFragment::class.java),
            Triple("/registerLogin/validate/account", ValidateAccountActivity(), ValidateAccountFragment::class.java),
            Triple("/preferential/coupons", CouponsActivity(), CouponsFragment::class.java),
            Triple("/preferential/experience/smsVerify", SelfHelpExperienceSmsActivity(), SelfHelpExperienceSmsFragment::class.java),
            Triple("/invite/friend/rules", InviteFriendRulesActivity(), InviteFriendRulesFragment::class.java),
        )
        for ((path, screen, fragment) in screens) {
            assertEquals(path, screen.javaClass, destination(path))
            // the route of the fragment BaseActivity.onCreate puts in as the screen's content
            assertEquals(path, fragment, destination(screen.routerPath))
        }
    }
}
