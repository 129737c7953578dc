/*
 * Models a response envelope with code, message and success flag. Its data groups Domain entries,
 * each with a remark and an Int weight, under an Int type.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class FBAnonymousNoAuthResponse(
    val code: Int,
    val data: List<DataX>,
    val message: String,
    val success: Boolean
):Serializable{
    data class DataX(
        val domainList: List<Domain>,
        val type: Int
    ):Serializable{
        data class Domain(
            val domain: String,
            val remark: String,
            val weight: Int
        ):Serializable
    }
}
