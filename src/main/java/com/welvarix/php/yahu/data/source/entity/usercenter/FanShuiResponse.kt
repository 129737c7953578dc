/*
 * Gson maps this response, with JSON key autoXimaDate filling aotoXimaData, next to a message and
 * Live and Slot figures.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

import com.google.gson.annotations.SerializedName

data class FanShuiResponse(
    @SerializedName("autoXimaDate")
    val aotoXimaData: String,
    val live: Live,
    val message: String,
    val slot: Slot
)
