package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Describe Slot机游戏收藏页面
 */
@AndroidEntryPoint
@Route(path = "/game/platform/slotCollect")
class SlotCollectActivity : Hilt_SlotCollectActivity<ViewBinding>() {

    // Route of the fragment hosted by this activity
    override fun getRouterPath(): String {
        // Differs from this activity's route only by the suffix, so the two paths stay distinct.
        return "/game/platform/slotCollect;Fragment"
    }

}
