package com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.List;

/**
 * The expanded row under a MessageInboxItemLv0ViewModel: the full content of the message. It has
 * no rows of its own.
 */
public class MessageInboxItemLv1ViewModel extends BaseNode {

    private String content;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
