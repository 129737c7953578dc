/*
 * Level-0 row of the bailout tree, holding a trimmed time and an amount. It starts collapsed, and
 * its child list is created on the first addSubItem. Until then getChildNode returns null.
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class BailoutLv0Model extends BaseExpandNode {
    public String time;
    public String amount;
    public List<BaseNode> childItems;

    public double statics1;
    public double statics2;
    public String statics3;

    public BailoutLv0Model(String time, String amount) {
        this.time = time;
        this.amount = amount;
        setExpanded(false);
    }

    /**
     * The list is created lazily, so a row that never gets a child reports null instead of an
     * empty list.
     */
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
