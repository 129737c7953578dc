/*
 * Contract for loading banners and announcements. Each fetch call chooses between a one-off load
 * and polling. cancelPolling pauses a task by tag, or stops it when forceStop is set.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import androidx.lifecycle.LiveData
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

interface DataSource {
    val events: LiveData<List<EventUiModel>>
    fun fetchBanner(isPolling: Boolean, startAfter: Long = 0L)
    fun fetchAnnouncement(isPolling: Boolean, announcementRequest: IAnnouncementRequest? = null)
    fun cancelPolling(tag: String, forceStop: Boolean = false)
}
