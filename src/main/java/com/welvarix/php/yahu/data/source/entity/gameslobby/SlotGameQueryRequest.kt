/*
 * Holds optional filters for a slot game query; every filter starts null except the terminal,
 * which defaults to "MOBILE".
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Only the terminal is val, so the other filters can be set after the request is built.
 */
data class SlotGameQueryRequest(
    val gameTerminal: String? = "MOBILE",
    var popularFlag:String? =null,
    var recommendFlag:String? =null,
    var gameCName:String? = null,
    var gameCategory:String? =null,
    var gameTag:String? =null,
    var gameType:String? =null,
    var gameLine:String? =null
) : BaseProguard
