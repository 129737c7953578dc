/*
 * Activity reached by the route /game/platform/slotMain; it reports that route with ';Fragment'
 * appended as its router path.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/game/platform/slotMain")
class SlotPlatformActivity : Hilt_SlotPlatformActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/game/platform/slotMain;Fragment"
    }
}
