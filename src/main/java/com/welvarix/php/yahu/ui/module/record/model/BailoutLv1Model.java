/*
 * Leaf detail node of the bailout tree with five string fields. getChildNode always returns null,
 * so it has no children to expand. RecordsMapper stores a time in pno and an amount in promo.
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.List;

public class BailoutLv1Model extends BaseExpandNode {
    public String pno;
    public String promo;
    public String status;
    public String remark;
    public String tempCreateTime;

    public BailoutLv1Model(String pno, String promo, String status, String remark, String tempCreateTime) {
        this.pno = pno;
        this.promo = promo;
        this.status = status;
        this.remark = remark;
        this.tempCreateTime = tempCreateTime;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
