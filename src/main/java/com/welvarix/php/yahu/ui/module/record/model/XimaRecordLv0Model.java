/*
 * Level-0 row of the rebate tree, holding a trimmed execute time and an amount. It starts
 * collapsed, and its child list is created on the first addSubItem. indexNo is not set by the
 * constructor.
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class XimaRecordLv0Model extends BaseExpandNode {
    public String indexNo;
    public String executeTime;
    public String amount;
    public List<BaseNode> childItems;

    public XimaRecordLv0Model(String executeTime, String amount) {
        this.executeTime = executeTime;
        this.amount = amount;
        setExpanded(false);
    }

    /**
     * The list is created lazily, so getChildNode returns null until a child is added.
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
