/*
 * Passes filter choices from the fragment's popup to collectors as one-off events through a shared
 * flow, keeping no value for later subscribers.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends

import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 我的好友记录 ViewModel
 */
@HiltViewModel
class MyFriendRecordsViewModel @Inject constructor() : AppViewModel() {

    // 好友记录筛选事件（UI 事件）
    private val _friendRecordFilter = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val friendRecordFilter = _friendRecordFilter.asSharedFlow()

    /**
     * 好友记录筛选
     */
    fun onFriendRecordFilter(filterType: Int) {
        // tryEmit never suspends; with no collector the code is dropped, and if the one-slot
        // buffer is already full it returns false and the code is lost.
        _friendRecordFilter.tryEmit(filterType)
    }
}
