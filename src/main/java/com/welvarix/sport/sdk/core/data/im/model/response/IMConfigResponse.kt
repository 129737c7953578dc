/*
 * Serializable response holder extending BaseIMResponse with twenty-three flat fields: fifteen
 * Strings, five Booleans, two Ints and one Mp object.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import java.io.Serializable

/**
 * No field is nullable or has a default, so every value must be supplied when constructing it.
 */
data class IMConfigResponse(
    val brcid: String,
    val brsu: String,
    val cc: String,
    val ciu: String,
    val fs: String,
    val ga: String,
    val icyc: Boolean,
    val im: Boolean,
    val ismc: Boolean,
    val isop: Boolean,
    val l: String,
    val lg: String,
    val lgt: Int,
    val mc: String,
    val mi: Int,
    val mn: String,
    val mp: Mp,
    val mu: String,
    val sbt: Boolean,
    val t: String,
    val tc: String,
    val tiu: String,
    val wtc: String
) : BaseIMResponse(), Serializable
