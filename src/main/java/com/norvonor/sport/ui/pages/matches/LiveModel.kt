/*
 * Serializable live-stream record for one event, with the same fields as HDLiveModel but no URL
 * rewriting.
 */
package com.norvonor.sport.ui.pages.matches

import java.io.Serializable

data class LiveModel(
  val eventId: String,
  var url: String,
  val canPlay: Boolean,
  var referer: String? = null,
  // 网页播放器地址
  val webPlayerUrl: String? = null,
  // 多个视频地址
  val moreUrls: List<String>? = null,
) : Serializable
