/*
 * Shared parse step for platform cache updaters: it writes the index, file name and raw JSON to
 * the work-manager log file, decodes the JSON into the reified type T, and returns the Flow from
 * the caller's handler unchanged.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.google.gson.Gson
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.utils.SDKFileLogsUtil
import kotlinx.coroutines.flow.Flow

abstract class DefaultPlatformCacheUpdater: PlatformCacheUpdater {

    /**
     * Taken from App's shared Gson on first read; it is open, so a subclass can supply its own
     * instance.
     */
    open val gson: Gson by lazy { App.get().gson }

    suspend inline fun <reified T: Any> handleRequest(
        index: Int,
        fileName: String,
        requestJson: String,
        requestHandler: suspend (T) -> Flow<*>,
    ): Flow<*> {
        SDKFileLogsUtil.writeWorkManagerLogToFile("[$index]Processing file: $fileName      $requestJson")

        val param = gson.fromJson(requestJson, T::class.java)

        return requestHandler(param)
    }
}
