package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * A game of the moment banner. cnGame is the game's Chinese name, content its title, path its
 * picture; openMode "2" or "3" opens it in the app instead of the browser.
 */
data class GameListBean(
    val id: Long = 0,
    val gameId: String? = null,
    val gameCode: String? = null,
    val cnGame: String? = null,
    val content: String? = null,
    val path: String? = null,
    val platform: String? = null,
    val trdflag: String? = null,
    val gamelanguage: String? = null,
    val transferCode: String? = null,
    val openMode: String? = null,
) : BaseProguard
