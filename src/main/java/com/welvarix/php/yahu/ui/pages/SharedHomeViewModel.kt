/*
 * Shares home-screen state between screens: whether the message unread badge should show, and
 * whether badges stay suppressed until a new push arrives. Both are read-only LiveData backed by
 * private MutableLiveData, and both start false.
 */
package com.welvarix.php.yahu.ui.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 首页共享ViewModel，用于同步消息未读标记状态
 */
class SharedHomeViewModel : ViewModel() {
    
    // 是否显示消息未读标记
    private val _shouldShowMessageBadge = MutableLiveData<Boolean>(false)
    val shouldShowMessageBadge: LiveData<Boolean> = _shouldShowMessageBadge
    
    /**
     * 是否抑制角标点亮，直到收到新的推送。
     */
    private val _suppressMessageBadgesUntilNewPush = MutableLiveData<Boolean>(false)
    val suppressMessageBadgesUntilNewPush: LiveData<Boolean> = _suppressMessageBadgesUntilNewPush

    /**
     * A null value counts as false, so callers always get a plain Boolean.
     */
    fun isSuppressMessageBadgesUntilNewPush(): Boolean = _suppressMessageBadgesUntilNewPush.value == true

    fun setSuppressMessageBadgesUntilNewPush(suppress: Boolean) {
        // 只有变化才写入
        if (_suppressMessageBadgesUntilNewPush.value != suppress) {
            // LiveData notifies observers on every assignment, even of an equal value, so the
            // check avoids repeat callbacks.
            _suppressMessageBadgesUntilNewPush.value = suppress
        }
    }

    /**
     * 根据服务端未读数更新消息未读标记。
     */
    fun updateServerUnreadCount(count: Int) {
        // Zero and negative counts hide the badge, e.g. 0 gives false and 3 gives true.
        val shouldShow = count > 0
        _shouldShowMessageBadge.value = shouldShow
    }
}
