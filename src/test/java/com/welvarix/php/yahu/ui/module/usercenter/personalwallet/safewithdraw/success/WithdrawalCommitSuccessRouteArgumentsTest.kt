package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.router.RouterManager
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the router alone; the app's start is not under test here
class WithdrawalCommitSuccessRouteArgumentsTest {

    @Test
    fun theSubmittedC2cOrderReachesTheSuccessPageThroughTheRouter() {
        RouterManager.init(RuntimeEnvironment.getApplication())
        val order = WithdrawalEBC2COrderResponse(
            "6222020000001234", "500.00", "EB", null, 0, "M20261216001", 0, null, null, null, null
        )
        // The extras WithdrawalFragment puts on "/player/withdrawalSuccess;Fragment" for a C2C order;
        // the router hands a fragment route's extras to the fragment as its arguments.
        val extras = Postcard()
            .withSerializable("ebc2cOrder", order)
            .withString("account", order.accountNo)
            .withString("amount", order.amount)
            .extras
        val page = WithdrawalCommitSuccessFragment().apply { arguments = extras }

        // What BaseFragment.onCreate does: ARouter looks up WithdrawalCommitSuccessFragment$$ARouter$$Autowired
        ARouter.getInstance().inject(page)

        assertEquals(order, page.ebc2cOrder)
        assertEquals("6222020000001234", page.account)
        assertEquals("500.00", page.amount)
        assertFalse(page.isNormalBankOrC2C)
    }
}
