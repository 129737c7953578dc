/*
 * Activity opened through the "/game/slot/search" router path; it hands its Hilt base class a path
 * ending in ";Fragment".
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/game/slot/search")
class SearchSlotGameActivity : Hilt_SearchSlotGameActivity<ViewBinding>() {

    override fun getRouterPath(): String = "/game/slot/search;Fragment"
}
