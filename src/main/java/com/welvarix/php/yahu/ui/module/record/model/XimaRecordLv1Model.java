/*
 * Leaf detail node of the rebate tree. getChildNode always returns null. RecordsMapper fills the
 * rate and amount as strings, and the period as a start and end time joined by "至".
 */
package com.welvarix.php.yahu.ui.module.record.model;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.List;

public class XimaRecordLv1Model extends BaseExpandNode {
    public String serialNo;
    public String remark;
    public String ximaRate;
    public String ximaPeriod;
    public String ximaAmount;

    public XimaRecordLv1Model(String serialNo, String remark, String ximaRate, String ximaPeriod, String ximaAmount) {
        this.serialNo = serialNo;
        this.remark = remark;
        this.ximaRate = ximaRate;
        this.ximaPeriod = ximaPeriod;
        this.ximaAmount = ximaAmount;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
