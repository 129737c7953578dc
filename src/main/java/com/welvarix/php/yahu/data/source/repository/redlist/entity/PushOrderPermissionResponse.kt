/*
 * Nullable push-order permission data: Authentication entries, price options as strings, a state
 * and nowDateOne; Serializable, with mutable list types.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

import java.io.Serializable

data class PushOrderPermissionResponse(
    val authenticationList: MutableList<Authentication>? = null,
    val nowDateOne: Long? = null,
    val pushOrdersPriceList: ArrayList<String>? = null,
    val state: String? = null
) : BaseProguard, Serializable
