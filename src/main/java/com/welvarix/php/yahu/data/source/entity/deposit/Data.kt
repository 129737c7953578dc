/*
 * Holds one deposit order's details as read through Gson. Every field is an optional string that
 * defaults to null, so a key missing from the JSON leaves that field null. Implementing
 * Serializable lets the whole object be passed along in one piece.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/**
 * Only canceTime is read through its own Gson adapter, and only accountName is a var, so it is the
 * one field that can change after construction.
 */
data class Data(
    val createTime: String? = null,

    val expirationTime: String? = null,

    val merchantOrderId: String? = null,

    val protocol: String? = null,

    val remark: String? = null,

    val bankAddress: String? = null,

    val rechargeMethod: String? = null,

    val rmbAmount: String? = null,

    val bankOwner: String? = null,

    val bankNum: String? = null,

    val bankCodeName: String? = null,

    val timer: String? = null,

    @JsonAdapter(LenientStringJsonDeserializer::class)
    val canceTime: String? = null,

    val canceExpireTime: String? = null,

    val toAddress: String? = null,

    val usdtAmount: String? = null,

    val payAmount: String? = null,

    val openType: String? = null,

    val url: String? = null,

    val imgUrl: String? = null,

    var accountName: String? = null,

    val validTime: String? = null,

    val loginName: String? = null,

    val orderType: String? = null,

    val verifyState: String? = null,

    val receiveEmail: String? = null,

    ):Serializable
