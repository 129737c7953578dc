/*
 * Shows inbox message nodes in one list: top-level message items go to a provider that gets the
 * open-message listener, and all other nodes go to a second provider.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox

import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv0ViewModel
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeAdapter
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode

/** 消息收件箱列表 Adapter */
class MessageInboxAdapter(
    nodeList: List<BaseNode>? = null,
    listener: MessageInboxItemLv0Provider.OnOpenMessageListener? = null
) : BaseNodeAdapter(nodeList as MutableList<BaseNode>), LoadMoreModule {

    init {
        addNodeProvider(MessageInboxItemLv0Provider(listener))
        addNodeProvider(MessageInboxItemLv1Provider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Each Lv0 view model gets type 1 and any other node gets type 2, and the adapter uses
        // this number to choose the provider.
        return if (data[position] is MessageInboxItemLv0ViewModel) 1 else 2
    }
}
