/*
 * Holds the same code, message, data and timestamp envelope as OBHttpResult, but leaves data as an
 * unparsed Gson JsonElement tree rather than a typed payload.
 */
package com.welvarix.sport.sdk.core.data.ob.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @ClassName: OBHttpResultShell
 * @Description: OB HTTP 通用响应壳体，统一 code/msg/data，data 保留为原始 JsonElement。
 */
data class OBHttpResultShell(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("data")
    val data: JsonElement?,
    val ts: Long
) : Serializable {

    constructor(code: String, data: JsonElement?, ts: Long) : this(code, null, data, ts)

    /**
     * Uses the same 31-based hash as OBHttpResult over all four constructor fields, matching the
     * generated equals.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + ts.hashCode()
        return result
    }

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, ts=$ts }"
    }

}
