/*
 * Keeps one polling coroutine per key, which waits for a refresh layout to become idle before
 * refreshing it again. refresh refreshes an idle layout at once; otherwise it shows loading and
 * starts polling. startPolling checks the layout state every 100 ms for up to 3000 ms, then
 * finishes the refresh and calls back. onCleared cancels every job.
 */
package com.norvonor.sport.ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class RefreshStateViewModel : ViewModel() {
    // 按key存储轮询任务
    private val pollingJobs = mutableMapOf<String, Job>()

    // 取消并清理所有轮询任务
    public override fun onCleared() {
        super.onCleared()
        pollingJobs.values.forEach { it.cancel() }
        pollingJobs.clear()
    }

    fun refresh(key: String, page: PageRefreshLayout) {
        when (page.state) {
            RefreshState.None -> {
                stopPolling(key)
                page.refresh()
            }
            else -> {
                // The layout is busy, so the pending refresh must end first; polling for this key
                // is restarted and the new refresh runs in its callback.
                page.showLoading(refresh = false)
                stopPolling(key)
                startPolling(key, page) {
                    page.refresh() // 轮询结束后重新刷新
                }
            }
        }
    }

    fun startPolling(key: String, refreshManager: SmartRefreshLayout, onFinish: () -> Unit) {
        pollingJobs[key]?.cancel()
        var timer = 0
        pollingJobs[key] = viewModelScope.launch {
            while (isActive) {
                // Example: a layout that never returns to None is forced to finish on the 31st
                // check, once timer has reached 3000 after 30 delays.
                if (refreshManager.state == RefreshState.None || timer >= 3000) { // 刷新结束 或 超时
                    refreshManager.finishRefresh(false) // 结束刷新
                    onFinish()
                    cancel()
                    break
                }
                delay(100)
                timer += 100
            }
        }
    }

    fun stopPolling(key: String) {
        pollingJobs[key]?.cancel()
        pollingJobs.remove(key)
    }
}
