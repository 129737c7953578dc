/*
 * Holds one page of results: four Int counters plus a nullable list of Record entries, each with a
 * String id, two String fields and a Long, all Serializable.
 */
package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

data class AnnouncementResponse(
    val current: Int,
    val size: Int,
    val total: Int,
    val totalType: Int,
    val records: List<Record>?,
) : Serializable {

    data class Record(
        val id: String,
        val ti: String,
        val co: String,
        val pt: Long,
    ) : Serializable
}
