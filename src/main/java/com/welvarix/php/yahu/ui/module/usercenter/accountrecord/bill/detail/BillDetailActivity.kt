/*
 * Hosts the bill detail screen at route "/account/detail/main" and picks the fragment that shows
 * it. Its four autowired fields are filled from intent extras before createDefaultFragment runs,
 * and that method chooses a fragment route by billType. It then forwards the fields each fragment
 * needs as arguments. The fragment comes back from navigation() cast to BaseFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment

@Route(path = "/account/detail/main")
class BillDetailActivity : Hilt_BillDetailActivity<ViewBinding>() {

    /**
     * The default 0 matches no case in createDefaultFragment, so a launch without this extra opens
     * the "other" page.
     */
    @Autowired
    @JvmField
    var billType = 0

    @Autowired
    @JvmField
    var depositBill = false

    @Autowired
    @JvmField
    var billID = ""

    @Autowired
    @JvmField
    var billTitle = ""

    // Picks the detail fragment by bill type; unknown types fall back to the "other" page
    override fun createDefaultFragment(): com.welvarix.php.yahu.ui.base.BaseFragment<*, *> {
        // Every branch passes billType and billID. Only types 4, 5, 6 and the fallback add
        // billTitle, and only type 5 adds depositBill.
        return when (billType) {
            1 -> {
                // The cast throws if navigation() returns null or something that is not a
                // BaseFragment.
                buildPostcard("/account/detail/recharge;Fragment")
                    .withInt("billType", billType)
                    .withString("billID", billID)
                    .navigation() as BaseFragment<*, *>
            }
            2 -> {
                buildPostcard("/account/detail/cashOut;Fragment")
                    .withInt("billType", billType)
                    .withString("billID", billID)
                    .navigation() as BaseFragment<*, *>
            }
            3 -> {
                buildPostcard("/account/detail/transfer;Fragment")
                    .withInt("billType", billType)
                    .withString("billID", billID)
                    .navigation() as BaseFragment<*, *>
            }
            4 -> {
                buildPostcard("/account/detail/fan;Fragment")
                    .withInt("billType", billType)
                    .withString("billID", billID)
                    .withString("billTitle", billTitle)
                    .navigation() as BaseFragment<*, *>
            }
            5 -> {
                // This is the only branch that forwards depositBill, so the other detail pages
                // never receive it.
                buildPostcard("/account/detail/discount;Fragment")
                    .withInt("billType", billType)
                    .withBoolean("depositBill", depositBill)
                    .withString("billID", billID)
                    .withString("billTitle", billTitle)
                    .navigation() as BaseFragment<*, *>
            }
            // Type 6 builds exactly the same postcard as the else branch below.
            6 -> {
                buildPostcard("/account/detail/other;Fragment")
                    .withInt("billType", billType)
                    .withString("billID", billID)
                    .withString("billTitle", billTitle)
                    .navigation() as BaseFragment<*, *>
            }
            else -> {
                buildPostcard("/account/detail/other;Fragment")
                    .withInt("billType", billType)
                    .withString("billID", billID)
                    .withString("billTitle", billTitle)
                    .navigation() as BaseFragment<*, *>
            }
        }
    }
}
