/*
 * Holds optional request parameters for the redlist calls. Every field defaults to null, so a
 * caller sets only what its request needs.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class RedListCommonRequest @JvmOverloads constructor(
    val pageNum: String? = null,
    val pageSize: String? = null,
    val id: String? = null,
    val matchType:Int? = null,
    val matchTypeOne:Int? = null,
    val operationMode:Int? = null,
    val leagueId: String? = null,
    val matchId: String? = null,
    var beUserId: String? = null,
    var userId: String? = null,
    val type: String? = null,
    val pushOrderId:String? = null,
    val ids:String? = null,
    val microchannel: Int? = null,
    val periodType: Int? = null, val orderType: Int? = null,
) : BaseProguard
