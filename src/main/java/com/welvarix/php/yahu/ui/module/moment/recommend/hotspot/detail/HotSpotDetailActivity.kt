/*
 * Opens the hot-spot detail screen at the route "/moment/todayHotSpotDetail" and builds its
 * default fragment at the matching ";Fragment" route. The six Autowired fields are named after
 * that route's extras, and createDefaultFragment copies each one into the fragment's postcard
 * under the same key. The fields are read when createDefaultFragment runs, so any field not yet
 * filled passes its default (0, false or null).
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/moment/todayHotSpotDetail")
class HotSpotDetailActivity : Hilt_HotSpotDetailActivity<ViewBinding>() {

    @Autowired(name = "detailInfo")
    @JvmField
    var detailInfo: MomentHotSpotMultiItemModel? = null

    @Autowired(name = "pos")
    @JvmField
    var pos: Int = 0

    @Autowired(name = "needRefreshData")
    @JvmField
    var needRefreshData: Boolean = false

    @Autowired(name = "circleId")
    @JvmField
    var circleId: String? = null

    @Autowired(name = "isBroadcast")
    @JvmField
    var isBroadcast: Boolean = false

    @Autowired(name = "isHotSpot")
    @JvmField
    var isHotSpot: Boolean = false

    /**
     * navigation() returns an untyped result, so a missing route or a non-fragment target fails at
     * this cast instead of returning null.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> =
        buildPostcard("/moment/todayHotSpotDetail;Fragment")
            .withInt("pos", pos)
            .withBoolean("needRefreshData", needRefreshData)
            .withBoolean("isBroadcast", isBroadcast)
            .withBoolean("isHotSpot", isHotSpot)
            .withString("circleId", circleId)
            .withSerializable("detailInfo", detailInfo)
            .navigation() as BaseFragment<*, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the window resizes when the soft keyboard opens instead of
        // covering the lower content.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
