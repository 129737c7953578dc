/*
 * Models announcements for display: a marquee text, optional announcement groups with their
 * entries, and paging values. Each nested class is also Serializable, so the whole object can go
 * through Java serialization.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.io.Serializable

/**
 * Only marquee and platformIdentifier must be given; detail defaults to null and paging defaults
 * to page 1 with zero totals and size.
 */
data class AnnouncementUiModel(
    val marquee: String,
    val detail: List<AnnouncementInfo>? = null,
    val currentPageNumber: Int = 1,
    val totalPages: Int = 0,
    val pageSize: Int = 0,
    override var platformIdentifier: PlatformIdentifier,
) : Serializable, BaseUiModel {

    data class AnnouncementInfo(
        val id: String,
        val name: String,
        val detail: List<Detail>,
    ) : Serializable {

        data class Detail(
            val id: String,
            val content: String,
            val key: String,
            val time: String,
            val date: String?,
            val isTop: Int
        ) : Serializable
    }
}
