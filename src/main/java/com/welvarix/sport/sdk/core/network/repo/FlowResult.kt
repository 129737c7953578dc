/*
 * Adapts a Flow to ApiResult by collecting it to completion and handing each non-null value to the
 * callback.
 */
package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.utils.logDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 *@desc dataStore读取数据流
 */
class FlowResult<T>(val data: Flow<T>) : ApiResult<T>, IKeepInProguard {

    override suspend fun handleResult(callback: suspend (T) -> Unit): Boolean {
        var consumed = false

        data.onStart {
            logDataStore("开始收集数据流")
        }.catch {
            logDataStore("数据流收集捕获到异常: ${it.localizedMessage ?: it.message}")
            // Rethrowing after logging means a failing flow makes handleResult throw instead of
            // returning false.
            throw it
        }.collect {
            if (it != null) {
                logDataStore("数据流收集完毕, 准备发射网络数据")
                callback(it)
                consumed = true
            }
        }

        // Returns true once any value has reached the callback; a flow that is empty or emits only
        // nulls gives false.
        return consumed
    }
}
