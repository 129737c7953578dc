/*
 * Holds one serializable response record of integer fields and integer lists; svt is typed
 * List<Any>, so readers must cast its elements.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import java.io.Serializable

data class Mp(
        val StatusCode: Int,
        val aot: List<Int>,
        val fbc: List<Int>,
        val fbs: List<Int>,
        val sbst: Int,
        val ses: Int,
        val sot: Int,
        val ss: Int,
        val stz: Int,
        val svt: List<Any>
):Serializable
