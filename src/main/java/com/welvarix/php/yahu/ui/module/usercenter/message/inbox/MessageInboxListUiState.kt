package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv0ViewModel

/** 列表 UI 状态快照。 */
data class MessageInboxListUiState(
    val items: List<MessageInboxItemLv0ViewModel> = emptyList(),
    val hasMoreData: Boolean = false,
    /** 本次快照是否为「加载更多」的结果；为 true 时 [items] 只含新一页的项 */
    val isAppend: Boolean = false
)
