/*
 * Top-level date group of the bailout tree, holding the date key and the level-0 rows under it.
 * The child list stays null until the first addSubItem, so an empty group returns null children.
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class BailoutLvTitleModel extends BaseExpandNode {
    public String date;
    public List<BaseNode> childItems;

    public BailoutLvTitleModel(String date) {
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
