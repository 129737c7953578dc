/*
 * Signals sent once from the inbox ViewModel to its screen: deletions, all-read, and load-more
 * failure.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

/** 一次性事件。 */
sealed class MessageInboxOneShotEvent {
    data class RemoveDeleted(val ids: ArrayList<Int>) : MessageInboxOneShotEvent()
    data object ReadAllMail : MessageInboxOneShotEvent()
    /** 分页加载更多失败 */
    data object LoadMoreFailed : MessageInboxOneShotEvent()
}
