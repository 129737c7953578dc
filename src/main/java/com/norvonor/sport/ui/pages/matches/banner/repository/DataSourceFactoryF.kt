/*
 * Meets the DataSource contract for a MatchListsFragment host with empty method bodies, so fetch
 * and cancel calls have no effect.
 */
package com.norvonor.sport.ui.pages.matches.banner.repository

import androidx.lifecycle.MutableLiveData
import com.norvonor.sport.ui.pages.matches.MatchListsFragment
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

/**
 * host is a plain constructor parameter, not a property, so no member of this class can reach the
 * fragment.
 */
class DataSourceFactoryF(host: MatchListsFragment) : DataSource {

    /**
     * These LiveData instances are created here, but no code in this class sets them.
     */
    override val events: MutableLiveData<List<EventUiModel>> = MutableLiveData()
    val announcement: MutableLiveData<AnnouncementUiModel> = MutableLiveData()

    override fun fetchBanner(isPolling: Boolean, startAfter:Long) {

    }

    override fun fetchAnnouncement(isPolling: Boolean, announcementRequest: IAnnouncementRequest?) {

    }

    override fun cancelPolling(tag: String, forceStop: Boolean) {

    }

}
