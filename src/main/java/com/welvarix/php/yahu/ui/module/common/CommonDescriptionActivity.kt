/*
 * A routed host activity that chooses which description fragment to show from the type extra.
 * ARouter injects type, titleBarText and url. createDefaultFragment then builds the fragment route
 * for the matching type and forwards those values as that fragment's arguments.
 */
package com.welvarix.php.yahu.ui.module.common

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/commonDescription/commonDescription")
@AndroidEntryPoint
class CommonDescriptionActivity : Hilt_CommonDescriptionActivity<ViewBinding>() {


    @Autowired(name = "type", required = true)
    @JvmField
    var type:Int = 0

    @Autowired(name = "titleBarText")
    @JvmField
    var titleBarText = 0

    @Autowired(name = "url")
    @JvmField
    var url:String? = null

    /**
     * Types 0, 1 and 2 each map to a different fragment route; any other value falls back to the
     * base class.
     */
    override fun createDefaultFragment(): BaseFragment<*, *>? {
        return when (type) {
            // Type 0 passes url under the key contentUrl, unlike the other two branches.
            0 -> buildPostcard("/commonDescription/commonDescription;Fragment")
                .withInt("titleBarText", titleBarText)
                .withString("contentUrl", url)
                .navigation() as BaseFragment<*, *>
            1 ->
                buildPostcard("/commonDescription/commonHtmlDescription;Fragment")
                    .withString("url", url)
                    .navigation() as BaseFragment<*, *>
            // Only type 2 also passes fromAct as true.
            2 -> buildPostcard("/commonDescription/commonTitleHtmlDescription;Fragment")
                .withBoolean("fromAct",true)
                .withInt("titleBarText", titleBarText)
                .withString("url", url)
                .navigation() as BaseFragment<*, *>

            else -> super.createDefaultFragment()
        }
    }

    companion object
}
