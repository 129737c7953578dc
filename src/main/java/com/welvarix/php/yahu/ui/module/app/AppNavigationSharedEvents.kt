package com.welvarix.php.yahu.ui.module.app

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Jumps asked for by a page (an app scheme, an url with its open type) and the home title state,
 * handled by the home screen.
 */
class AppNavigationSharedEvents {

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun emitSchemeJump(schemeUrl: String?) {
        mutableEvents.tryEmit(Event.SchemeJump(schemeUrl))
    }

    fun emitTypedJump(openUrl: String?, openType: String?) {
        mutableEvents.tryEmit(Event.TypedJump(openType, openUrl))
    }

    fun emitHomeTitleExpand(expanded: Boolean) {
        mutableEvents.tryEmit(Event.HomeTitleExpand(expanded))
    }

    sealed class Event {
        data class SchemeJump(val schemeUrl: String?) : Event()
        data class TypedJump(val openType: String?, val openUrl: String?) : Event()
        data class HomeTitleExpand(val expanded: Boolean) : Event()
    }
}
