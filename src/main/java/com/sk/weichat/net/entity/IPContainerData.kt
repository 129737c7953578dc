package com.sk.weichat.net.entity

import com.google.gson.annotations.SerializedName

data class IPContainerData(
    val data: List<String>,

    @SerializedName("last_update")
    val updateTime: String,

    val msg: String,
    val ret: Any,
    val version: String,
    val source: String? = null,
){
    // The region is the second entry of the data list
    val region: String
        get() = data[1]

    /**
     * ret is typed Any, so this holds only when it arrives as the string "ok", with msg "success".
     */
    fun isQueryIPSuccess() = ret == "ok" && msg == "success"
}
