/*
 * Serializable value holding a nullable Mtl list, which callers must null-check, plus nen and net.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class Nl(

    val mtl: List<Mtl>?,
    val nen: String,
    val net: Int

) : Serializable
