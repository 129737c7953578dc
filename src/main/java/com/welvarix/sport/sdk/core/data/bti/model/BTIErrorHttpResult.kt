/*
 * Holds an HTTP error response with an optional code, messages, per-entry decline reasons and a
 * session id, all Java-serializable. Success is judged by the code alone, and toString flattens
 * the decline reasons into one string.
 */
package com.welvarix.sport.sdk.core.data.bti.model

import java.io.Serializable

data class BTIErrorHttpResult(
    val ErrorCode: Int?,
    val ErrorMessages: List<ErrorMessage>? = null,
    val Data: List<Reasons>?,
    val SessionId: String
) : Serializable {

    // 不带 ErrorMessages 的构造函数，ErrorMessages 为 null
    constructor(errorCode: Int?, data: List<Reasons>?, sessionId: String) : this(
        errorCode,
        null,
        data,
        sessionId
    )

    data class ErrorMessage(val Message: String) : Serializable

    data class Reasons(val declineReasons: List<DeclineReason>?): Serializable {

        data class DeclineReason(val name: String, val reason: String) : Serializable

    }

    // 判断请求是否成功
    fun isSuccessful(): Boolean {
        // Messages or decline reasons do not count against success when the code is null.
        return this.ErrorCode == null
    }

    // 返回结果的易读字符串表现形式
    override fun toString(): String {
        val errorMessages = ErrorMessages?.joinToString()
        // Two entries, one with reasons "a" and "b" and one with a null list, give "a, b, ".
        val reason = Data?.joinToString { it.declineReasons?.joinToString{ it.reason } ?: "" }
        return "Result{ ErrorCode=$ErrorCode, data=$Data, ErrorMessages=$errorMessages, SessionId=$SessionId, Reason=$reason"
    }

}
