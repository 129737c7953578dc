package com.norvonor.runtime.extension.event

import java.io.Serializable

/**
 * 错误消息
 *
 */
data class Error (
    val errorMsg: String ,
    val errorCode:String = "273",
    val data:Any? = null,
    val requestUrl : String? = null
) : Serializable
