/*
 * Header node of the expandable instant-dynamic list. It holds a title and a date and gathers
 * content nodes as its children, which the node adapter reads through getChildNode.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新动态的标题行（标题+日期），内容行是它的子节点。
 */
public class InstantDynamicLv0Model extends BaseExpandNode {
    private final String title;
    private final String date;
    /**
     * Created on the first addSubItem; until then getChildNode returns null, so a header with no
     * content has no child list.
     */
    private List<BaseNode> childItems;

    public InstantDynamicLv0Model(String title, String date) {
        this.title = title;
        this.date = date;
        // Starts collapsed; tapping the row expands it and collapses the others.
        setExpanded(false);
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public void addSubItem(BaseNode item) {
        if (childItems == null) {
            childItems = new ArrayList<>();
        }
        childItems.add(item);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childItems;
    }
}
