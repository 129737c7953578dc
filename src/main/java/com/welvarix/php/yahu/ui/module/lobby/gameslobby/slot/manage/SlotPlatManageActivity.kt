/*
 * Registers the activity with ARouter under "/game/slot/manage"; its only override returns that
 * path with a ";Fragment" suffix added.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/game/slot/manage")
@AndroidEntryPoint
class SlotPlatManageActivity : Hilt_SlotPlatManageActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/game/slot/manage;Fragment"
    }
}
