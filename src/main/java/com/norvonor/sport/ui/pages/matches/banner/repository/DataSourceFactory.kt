/*
 * Serves banner and announcement data for a MatchListActivity host. One-off fetches are sent
 * straight to the host's view model, and polled fetches are scheduled on the PollingHandler
 * singleton under a fixed tag. The banner task repeats on a 5-minute timing that also uses
 * startAfter, and the announcement task uses pollingInterval minutes with a zero start value. Each
 * poll action first checks connectivity or the fragment's canPoll before it calls the view model.
 * cancelPolling pauses a tagged task, or destroys it with forceStop when the handler still holds
 * the tag.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import androidx.lifecycle.MutableLiveData
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.util.concurrent.TimeUnit

class DataSourceFactory(private val host: MatchListActivity) : DataSource {

    override val events: MutableLiveData<List<EventUiModel>> = MutableLiveData()
    val announcement: MutableLiveData<AnnouncementUiModel> = MutableLiveData()
    /**
     * Resolves to PollingHandler.getInstance(), the same object that cancelPolling reaches
     * directly.
     */
    private val pollingHandler: PollingHandler by lazy { createPollingHandler() }
    /**
     * Read as minutes in setTiming, so announcements are polled on a 10-minute timing.
     */
    private var pollingInterval: Long = 10L

    override fun fetchBanner(isPolling: Boolean, startAfter:Long) {
        if (isPolling) {
            // A paused banner task is restarted through the fragment instead of being recreated
            // here.
            if (pollingHandler.contains(TAG_POLLING_BANNER)) {
                // If the handler already holds the banner tag, polling is resumed through the
                // fragment rather than created again.
                host.matchListFragment.resumePolling(TAG_POLLING_BANNER)
            } else {
                if (pollingHandler.contains(TAG_POLLING_BANNER)) return
                // Both 5 and startAfter are given in minutes, so a startAfter of 2 means two
                // minutes.
                pollingHandler.create(host, TAG_POLLING_BANNER)
                    .setAction { pollBanner(this@DataSourceFactory) }
                    .setTiming(5, startAfter, TimeUnit.MINUTES)
                    .start()
            }
        } else {
            // The one-off path ignores startAfter and asks the view model for banners once.
            host.viewModel.fetchBanner()
        }
    }

    override fun fetchAnnouncement(isPolling: Boolean, announcementRequest: IAnnouncementRequest?) {
        // If the view model holds no announcement request, both branches do nothing. Polling uses
        // this stored request, not the argument.
        val source = host.viewModel.announcementRequest ?: return
        if (isPolling) {
            // Unlike the banner path, create is called here without first checking whether the tag
            // is already held.
            pollingHandler.create(host, TAG_POLLING_ANNOUNCEMENT_API)
                .setAction { pollAnnouncement(this@DataSourceFactory, source) }
                .setTiming(pollingInterval, 0, TimeUnit.MINUTES)
                .start()

        } else {
            // The one-off path uses the passed request and does nothing when it is null.
            announcementRequest?.apply {
                host.viewModel.fetchAnnouncement(this)
            }
        }
    }

    override fun cancelPolling(tag: String, forceStop: Boolean) {
        // Tags other than the two constants fall through and have no effect.
        when (tag) {
            TAG_POLLING_BANNER -> {
                if (!forceStop) {
                    PollingHandler.getInstance().pause(host, tag)
                } else {
                    // Destroy is called only while the handler still holds the tag.
                    val isCancelled = !PollingHandler.getInstance().contains(tag)
                    if (!isCancelled) {
                        PollingHandler.getInstance().destroy(host, tag)
                    }
                }
            }
            TAG_POLLING_ANNOUNCEMENT_API -> {
                if (forceStop) {
                    val isCancelled = !PollingHandler.getInstance().contains(tag)
                    if (!isCancelled) {
                        PollingHandler.getInstance().destroy(host, tag)
                    }
                } else {
                    PollingHandler.getInstance().pause(host, tag)
                }
            }
        }
    }

    companion object {
        private const val TAG_POLLING_BANNER = "polling_banner_api"
        private const val TAG_POLLING_ANNOUNCEMENT_API = "polling_announcement_api"

        private fun pollAnnouncement(dataSourceFactory: DataSourceFactory, announcementRequest: IAnnouncementRequest) {
            // When the host is offline, this run skips the fetch.
            if (dataSourceFactory.host.isConnected()) {
                dataSourceFactory.host.viewModel.fetchAnnouncement(announcementRequest)
            }
        }

        private fun pollBanner(dataSourceFactory: DataSourceFactory) {
            // When the fragment reports that it cannot poll, this run skips the fetch.
            if (!dataSourceFactory.host.matchListFragment.canPoll()) {
                return
            }
            // The polling flag tells the view model that this call comes from the timer rather
            // than from a user load.
            dataSourceFactory.host.viewModel.fetchBanner(polling = true)
        }

        private fun createPollingHandler() = PollingHandler.getInstance()
    }
}
