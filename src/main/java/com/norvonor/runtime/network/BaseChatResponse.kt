/*
 * Generic response envelope: status code, two message fields, success flag and payload.
 */
package com.norvonor.runtime.network

import java.io.Serializable

data class BaseChatResponse<T>(
     val code: Int,
     val message: String,
     val success:Boolean,
     val msg:String,
     val data: T
): Serializable
