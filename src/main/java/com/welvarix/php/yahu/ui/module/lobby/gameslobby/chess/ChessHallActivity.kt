/*
 * Registers the chess hall activity under its route and returns the matching fragment route from
 * getRouterPath.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/game/platform/chess")
@AndroidEntryPoint
class ChessHallActivity : Hilt_ChessHallActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/game/platform/chess;Fragment"
    }
}
