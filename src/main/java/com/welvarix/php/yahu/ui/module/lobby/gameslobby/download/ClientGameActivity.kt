/*
 * Activity reached by the route /game/platform/client; it reports the ClientGameFragment route,
 * which is its own route with ';Fragment' added.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.download

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/game/platform/client")
class ClientGameActivity : Hilt_ClientGameActivity<ViewBinding>() {
    override fun getRouterPath(): String {
       return "/game/platform/client;Fragment"
    }
}
