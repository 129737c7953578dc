package com.welvarix.sport.sdk.core.data.nim.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取各运动下游戏数量
 */
data class GetAllSportCountRequest(
    @SerializedName("TimeStamp")
    val timeStamp: String,

    @SerializedName("LanguageCode")
    val languageCode: String = "cmn",

    @SerializedName("IsCombo")
    val isCombo: Boolean? = null,

    @SerializedName("Market")
    val market: Int? = null
) : Serializable
