/*
 * Wraps an HTTP response's code, success flag, optional message and payload. isSuccess compares
 * code with SUCCESS and ignores the success field.
 */
package com.welvarix.sport.sdk.core.data.nim.model

import java.io.Serializable

data class NIMHttpResult<T>(
    val code: String,
    val success: Boolean,
    val message: String?,
    val data: T
) : Serializable {

    /**
     * Sets success to false and message to null, but isSuccess can still be true when code equals
     * SUCCESS.
     */
    constructor(code: String, data: T) : this(code, false, null, data)

    constructor(code: String, success: Boolean, data: T) : this(code, success, null, data)

    val isSuccess: Boolean
        get() = SUCCESS == code

    override fun toString(): String =
        "NIMHttpResult{ code=$code, success=$success, message=$message, data=$data }"

    companion object {
        private const val SUCCESS = "10000"
    }
}
