/*
 * Flat, Java-serializable record of string and int fields, with only the equals, hashCode, copy
 * and toString that a data class generates.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Mtl(
    val context: String,
    val id: String,
    val isShuf: Int,
    val isTop: Int,
    val noticeType: Int,
    val noticeTypeName: String,
    val sendTime: String,
    val sendTimeOther: String,
    val title: String
):Serializable
