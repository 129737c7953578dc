/*
 * A routed screen that shows one feed item's detail by hosting a fragment. The router injects the
 * item, position, comment flag, refresh flag and circle id, and these are forwarded unchanged to
 * the fragment route, so both routes must agree on key names. Back presses reach that fragment
 * before the activity handles them.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

@Route(path = "/moment/dynamicDetail")
class DynamicDetailActivity : Hilt_DynamicDetailActivity<ViewBinding>() {

    @JvmField
    @Autowired(name = "dynamicItem")
    var dynamicItem: MomentDynamicModel? = null

    @Autowired(name = "pos")
    @JvmField
    var pos: Int = 0

    @Autowired(name = "isComment")
    @JvmField
    var isComment: Boolean = false

    @Autowired(name = "needRefreshData")
    @JvmField
    var needRefreshData: Boolean = false

    @Autowired(name = "circleId")
    @JvmField
    var circleId: String? = null

    override fun createDefaultFragment(): BaseFragment<*, *> {
        // The route result is cast with `as`, so navigation returning anything other than a
        // BaseFragment throws ClassCastException.
        return buildPostcard("/moment/dynamicDetail;Fragment")
            .withSerializable("dynamicItem", dynamicItem)
            .withBoolean("isComment", isComment)
            .withBoolean("needRefreshData", needRefreshData)
            .withString("circleId", circleId)
            .withInt("pos", pos)
            .navigation() as BaseFragment<*, *>
    }

    override fun onBackPressed() {
        // The safe cast skips the fragment hook when the content container holds some other
        // fragment or none.
        val fragment = supportFragmentManager.findFragmentById(android.R.id.content)
        (fragment as? DynamicDetailFragment)?.onBackPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode shrinks the window while the keyboard is open, keeping comment input
        // visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
