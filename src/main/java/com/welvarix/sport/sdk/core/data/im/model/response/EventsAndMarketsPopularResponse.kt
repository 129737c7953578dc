/*
 * Serializable response holder; the elbs list groups SelsModel lists, each group paired with an st
 * number.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class EventsAndMarketsPopularResponse(
    val Delta: Double,
    /** 返回状态码 */
    val StatusCode: Int,
    val elbs: List<Elb>? = emptyList(),
    val sdt: String,
) : Serializable {

    data class Elb(
        val el: List<SelsModel>? = emptyList(),
        val st: Int
    ) : Serializable
}
