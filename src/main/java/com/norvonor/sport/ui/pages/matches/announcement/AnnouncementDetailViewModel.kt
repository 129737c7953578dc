/*
 * Loads announcements once, when the view model is created, and exposes them through refresh. The
 * init block starts fetchAnnouncement. On the IO dispatcher, it builds a request that fits the
 * current platform, collects the service locator's announcement flow and posts each item to
 * refresh. A failure with a message is shown as a toast. The running job is cancelled in
 * onCleared.
 */
package com.norvonor.sport.ui.pages.matches.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AnnouncementDetailViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(){
    /**
     * Only a throwable with a non-empty message produces a toast; a null or empty message ends the
     * job with no visible sign.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            if (!throwable.message.isNullOrEmpty()) {
                throwable.message!!.toast()
            }
        }
    /**
     * Holds the single collection job so that onCleared can cancel it.
     */
    private var announcementJob: Job? = null
    private val _refresh = MutableLiveData<AnnouncementUiModel>()
    val refresh: LiveData<AnnouncementUiModel> = _refresh

    init {
        fetchAnnouncement()
    }

    private fun fetchAnnouncement() {
        // The handler is added to the context so that errors from the request or the flow reach
        // the toast instead of going unhandled.
        announcementJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            val platFormSite: PlatformIdentifier = DataManager.getCurrentPlatform()
            // The request type depends on the current platform: FB asks for the first page of the
            // full list, OB for the detailed announcements rather than the marquee.
            val request: IAnnouncementRequest = if (platFormSite == PlatformIdentifier.FB) {
                AnnouncementRequest.createAnnouncementRequest(fetchTop10 = false, pageNumber = 1)
            } else {
                com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest.Request(
                    marquee = false,
                    detail = true
                )
            }

            App.serviceLocator
                .fetchAnnouncementList(platFormSite, request).collect {
                    // postValue is needed because collection runs on the IO dispatcher. If several
                    // items arrive before the main thread runs, observers may see only the latest.
                    _refresh.postValue(it)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The job is cancelled and cleared only while active, so a finished job keeps its
        // reference.
        if (announcementJob?.isActive == true) {
            announcementJob?.cancel()
            announcementJob = null
        }
    }

}
