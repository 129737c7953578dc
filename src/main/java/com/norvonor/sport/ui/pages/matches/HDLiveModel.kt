/*
 * Serializable live-stream record for one event whose transformUrl changes url in place.
 */
package com.norvonor.sport.ui.pages.matches

import java.io.Serializable

data class HDLiveModel(
  val eventId: String,
  var url: String,
  val canPlay: Boolean,
  var referer: String? = null,
  // 网页播放器地址
  val webPlayerUrl: String? = null,
  // 多个视频地址
  val moreUrls: List<String>? = null,
) : Serializable {

  // 以 https 开头时，将其中的 https 替换为 http
  fun transformUrl(): String {
    if (url.isNotEmpty() && url.startsWith("https")) {
      url = url.replace("https", "http")
    }
    return url
  }
}
