package com.welvarix.php.yahu.ui.module.app

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A new app version found by the version check, handed to the screen that downloads it.
 */
class AppUpdateSharedEvents {

    private val downloadEvents = MutableSharedFlow<UpdateDownload>(extraBufferCapacity = 1)
    val downloads: SharedFlow<UpdateDownload> = downloadEvents.asSharedFlow()

    fun emitUpdateDownload(versionName: String?, isForce: Boolean, downloadUrl: String?) {
        downloadEvents.tryEmit(UpdateDownload(versionName, isForce, downloadUrl))
    }

    data class UpdateDownload(
        val versionName: String?,
        val isForce: Boolean,
        val downloadUrl: String?,
    )
}
