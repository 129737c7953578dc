/*
 * Holds one top-level entry of an expandable message inbox list: its id, title, shortened content,
 * creation time, an edit-mode flag and a read flag, plus its child nodes. Children are added one
 * at a time and handed to the expandable-node base through getChildNode. Each entry starts
 * collapsed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class MessageInboxItemLv0ViewModel extends BaseExpandNode {

    /**
     * Stays null until addSubItem first runs, so getChildNode returns null for an entry with no
     * children.
     */
    public List<BaseNode> childItems;

    private String createTime;

    private String reducedContent;

    private String title;

    private int id;

    private boolean isOpenEdit;

    private boolean isReaded;

    /**
     * Builds the list on first use, then appends, so insertion order is kept and duplicates are
     * allowed.
     */
    public void addSubItem(MessageInboxItemLv1ViewModel item) {
        if (childItems == null) {
            childItems = new ArrayList<>();
        }
        childItems.add(item);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childItems;
    }


    /**
     * Starts collapsed so the children stay hidden until the node is expanded.
     */
    public MessageInboxItemLv0ViewModel() {
        setExpanded(false);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReducedContent() {
        return reducedContent;
    }

    public void setReducedContent(String reducedContent) {
        this.reducedContent = reducedContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOpenEdit() {
        return isOpenEdit;
    }

    public void setOpenEdit(boolean openEdit) {
        isOpenEdit = openEdit;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean readed) {
        isReaded = readed;
    }
}
