/*
 * Generic server response wrapper with a result code, message, timestamp and typed payload,
 * printed as JSON.
 */
package com.sk.weichat.net.entity

import com.blankj.utilcode.util.GsonUtils

import java.io.Serializable

open class BaseResult<T> @JvmOverloads constructor(

    var currentTime: Long = 0L,

    var resultCode: Int = 0,

    var resultMsg: String? = null,

    var data: T? = null

) : Serializable {
    /**
     * Only resultCode 1 counts as success, so the default 0 reads as failure.
     */
    val isSuccessful: Boolean
        get() = resultCode == 1

    override fun toString(): String = GsonUtils.toJson(this)
}
