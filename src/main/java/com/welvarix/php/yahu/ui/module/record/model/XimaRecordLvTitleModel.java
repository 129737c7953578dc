/*
 * Top-level date group of the rebate tree, holding the date key and its level-0 rows. The child
 * list stays null until the first addSubItem, so an empty group returns null children.
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class XimaRecordLvTitleModel extends BaseExpandNode {
    public String date;
    public List<BaseNode> childItems;

    public XimaRecordLvTitleModel(String date) {
        this.date = date;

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
