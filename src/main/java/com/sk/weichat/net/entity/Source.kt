/*
 * Describes an uploaded file: original name, original URL, thumbnail URL, status and message. The
 * short JSON keys oFileName, oUrl and tUrl are mapped for both Gson and fastjson.
 */
package com.sk.weichat.net.entity

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Source(
    @field:SerializedName("oFileName")
    @param:JSONField(
        name = "oFileName"
    )
    var originalFileName: String? = null,
    @field:SerializedName("oUrl")
    @param:JSONField(name = "oUrl")
    var originalUrl: String? = null,
    @field:SerializedName("tUrl")
    @param:JSONField(name = "tUrl")
    var thumbnailUrl: String? = null,
    var status: Int = 0,
    var message: String? = null
) : Serializable {
    /**
     * length and size sit outside the constructor, so callers set them after creation, and neither
     * carries a JSON rename.
     */
    var length: Long? = null
    var size: Long? = null
}
