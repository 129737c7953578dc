/*
 * Gson model of a collected-matches response whose JSON keys "1", "2" and "3" map to the regular,
 * champion and eSports groups; every field is nullable and every type Serializable.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CollectMatchesResponse(
    @SerializedName("1")
    val regular: X1?,
    @SerializedName("2")
    val champion: X2?,
    @SerializedName("3")
    val eSports: X2?
) : Serializable {

    /**
     * 常规赛事
     */
    data class X1(
        val exclude: List<Exclude>?,
        val mids: List<String>?,
        val tids: List<String>?
    ) : Serializable {
        
        /**
         * Pairs a list of match ids with a single tids string rather than a list.
         */
        data class Exclude(
            val mids: List<String>?,
            val tids: String?
        ) : Serializable
    }

    data class X2(
        val mids: List<String>?
    ) : Serializable
}
