/*
 * Holds a shared flow of BackToWeb events with a one-slot buffer, each optionally naming a
 * platform, and exposes it read-only.
 */
package com.norvonor.sport.ui.pages.matches.mvi.event

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SportModuleSharedEvents {

    data class BackToWeb(
        var plat: PlatformIdentifier? = null
    )

    private val mutableEvents = MutableSharedFlow<BackToWeb>(extraBufferCapacity = 1)

    /**
     * 回到上一个Web网页容器页面
     */
    val eventsFlow: SharedFlow<BackToWeb> = mutableEvents.asSharedFlow()
}
