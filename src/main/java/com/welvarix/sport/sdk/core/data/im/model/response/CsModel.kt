/*
 * Serializable data record of six fields with generated equality and copy.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class CsModel(
    val sid: Int,
    val cid: Int,
    val cn: String,
    val cic: Boolean,
    val cc: Int,
    val scn: String
) : Serializable
