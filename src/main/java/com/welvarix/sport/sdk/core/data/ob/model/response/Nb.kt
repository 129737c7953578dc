/*
 * Immutable, Java-serializable record of a notice holding title, body text, type code and name,
 * two send times and integer flags.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Nb(
    val context: String,
    val id: String,
    val isShuf: Int,
    val isTop: Int,
    val noticeType: Int,
    val noticeTypeName: String,
    val sendTime: String,
    val sendTimeOther: String,
    val title: String
) : Serializable
