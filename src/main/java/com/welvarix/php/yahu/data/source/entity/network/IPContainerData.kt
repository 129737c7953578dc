/*
 * Gson response model where data holds a list of strings and the JSON key last_update fills
 * updateTime.
 */
package com.welvarix.php.yahu.data.source.entity.network

import com.google.gson.annotations.SerializedName
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class IPContainerData(
    val data: List<String>,
    @SerializedName("last_update")
    val updateTime: String,
    val msg: String,
    val ret: Any,
    val version: String,
    val source: String? = null
) : BaseProguard {

    /**
     * Succeeds only when ret equals "ok" and msg equals "success"; since ret is typed Any, a
     * non-string ret never matches.
     */
    fun isQueryIPSuccess(): Boolean {
        return ret == "ok" && msg == "success"
    }
}
