package com.welvarix.sport.sdk.core.data.ob.domainhealth

import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.io.File

/**
 * Event feed of the OB domain pool for the debug domain viewer: in debug mode each event is
 * appended as one JSON line to `ob_domain_viewer.log` under the app's files directory; otherwise
 * events are dropped.
 */
object OBDomainViewerSink {

    private const val FILE_NAME = "ob_domain_viewer.log"

    @Volatile
    private var file: File? = null

    fun start(filesDir: File, isDebug: Boolean) {
        file = if (isDebug) File(filesDir, FILE_NAME) else null
    }

    fun emit(event: String, fields: Map<String, Any?> = emptyMap()) {
        val target = file ?: return
        val line = GsonUtils.toJson(mapOf("t" to System.currentTimeMillis(), "event" to event) + fields)
        synchronized(this) {
            runCatching { target.appendText(line + "\n") }
        }
    }
}
