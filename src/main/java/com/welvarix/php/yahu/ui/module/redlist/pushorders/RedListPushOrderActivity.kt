/*
 * Opens the push-order screen at its route and hosts a fragment found by a second route. ARouter
 * fills the point list and the two centre coordinates from the launching intent. The activity then
 * forwards those same values as extras to that fragment route.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/moment/red/list/push/order")
@AndroidEntryPoint
class RedListPushOrderActivity : Hilt_RedListPushOrderActivity<ViewBinding>() {
    /**
     * Stays null when the intent carries no "points" extra, and is then forwarded to the fragment
     * as null.
     */
    @Autowired(name = "points")
    @JvmField
    var pointList: ArrayList<String>? = null

    @Autowired(name = "centerX")
    @JvmField
    var centerX: Int = 0

    @Autowired(name = "centerY")
    @JvmField
    var centerY: Int = 0


    /**
     * Called by the base activity to get its first fragment. navigation() on a fragment route
     * returns a fragment instance, which is cast here; a route that yields any other type fails
     * with ClassCastException.
     */
    override fun createDefaultFragment(): BaseFragment<out Presenter<*>?, *> {
        return buildPostcard("/moment/red/list/push/order;Fragment").withStringArrayList("points", pointList).withInt("centerX", centerX)
            .withInt("centerY", centerY).navigation() as BaseFragment<out Presenter<*>?, *>
    }
}
