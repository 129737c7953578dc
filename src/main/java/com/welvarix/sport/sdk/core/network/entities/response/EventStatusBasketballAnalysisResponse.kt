/*
 * Holds a basketball event-status payload with snake_case field names and loosely typed lists, and
 * implements java.io.Serializable.
 */
package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

data class EventStatusBasketballAnalysisResponse(
  val match_id: String,
  val nm_match_id: String,
  val score_str: List<Any>?,
  val stats_str: List<List<Number>>?,
  val tlive_str: List<Any>?,
  val over_time_scores_str: List<List<String>>,
  val timer_str: Any,
  val players_str: List<Any>?,
) : Serializable
