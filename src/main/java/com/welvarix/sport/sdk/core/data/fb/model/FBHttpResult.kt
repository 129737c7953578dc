/*
 * Serializable response wrapper with a code, an optional message, a payload and a success flag;
 * the three-argument constructor leaves the message null.
 */
package com.welvarix.sport.sdk.core.data.fb.model

import java.io.Serializable

data class FBHttpResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T,
    val success: Boolean
):Serializable{
    constructor(code: Int, data: T , success: Boolean) : this(code, message = null, data, success)

    /**
     * Success is judged by code 0 alone; the success field is not consulted.
     */
    fun isSuccess(): Boolean {
        return code == 0
    }

    override fun toString(): String {
        return "Result{ code=${code}, data=${data}, message=${message}, success=${success} }"
    }

}
