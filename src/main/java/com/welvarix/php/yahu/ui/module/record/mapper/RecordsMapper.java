/*
 * Turns server record lists, grouped by date, into three-level node trees for an expandable list:
 * one title node per date key, one level-0 row per record, and one level-1 detail node under each
 * row. Each builder walks the list of maps, then each map's entries in that map's iteration order,
 * so a single map can contribute several titles. Time strings are cut at their first dot before
 * they are stored.
 */
package com.welvarix.php.yahu.ui.module.record.mapper;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.deposit.BailoutResponse;
import com.welvarix.php.yahu.data.source.entity.deposit.XimaResponse;
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv0Model;
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv1Model;
import com.welvarix.php.yahu.ui.module.record.model.BailoutLvTitleModel;
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv0Model;
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv1Model;
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLvTitleModel;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordsMapper {

    /**
     * The result list, every map in it and every entry's list must be non-null. An empty list
     * still adds a title, but with no children, so its getChildNode returns null.
     */
    public static ArrayList<BaseNode> buildBailoutNodes(List<Map<String, List<BailoutResponse>>> result) {
        ArrayList<BaseNode> records = new ArrayList<>();
        for (Map<String, List<BailoutResponse>> each : result) {
            Set<Map.Entry<String, List<BailoutResponse>>> entries = each.entrySet();
            for (Map.Entry<String, List<BailoutResponse>> entry : entries) {
                String date = entry.getKey();
                BailoutLvTitleModel lvTitleModel = new BailoutLvTitleModel(date);
                List<BailoutResponse> items = entry.getValue();
                for (BailoutResponse item : items) {
                    String gettime = item.getGettime();
                    // Drops everything from the first dot on, so "12:30:45.123" becomes
                    // "12:30:45". Null or empty values pass through unchanged.
                    if (!TextUtils.isEmpty(gettime) && gettime.contains(".")) {
                        gettime = gettime.substring(0, gettime.indexOf("."));
                    }
                    BailoutLv0Model lv0Model = new BailoutLv0Model(gettime, item.getAmount());
                    // The detail node reuses the trimmed time as pno and the amount as promo, and
                    // gets empty strings for status and tempCreateTime.
                    BailoutLv1Model lvOneModel = new BailoutLv1Model(gettime, item.getAmount(), "", item.getRemark(), "");
                    lv0Model.addSubItem(lvOneModel);
                    lvTitleModel.addSubItem(lv0Model);
                }
                // Titles start expanded, while each level-0 row keeps the collapsed state its
                // constructor sets.
                lvTitleModel.setExpanded(true);
                records.add(lvTitleModel);
            }
        }
        return records;
    }

    /**
     * Follows the same walk as buildBailoutNodes, but trims three time fields per record and
     * builds richer detail nodes.
     */
    public static ArrayList<BaseNode> buildXimaNodes(List<Map<String, List<XimaResponse>>> result) {
        ArrayList<BaseNode> records = new ArrayList<>();
        for (Map<String, List<XimaResponse>> each : result) {
            Set<Map.Entry<String, List<XimaResponse>>> entries = each.entrySet();
            for (Map.Entry<String, List<XimaResponse>> entry : entries) {
                String date = entry.getKey();
                XimaRecordLvTitleModel lvTitleModel = new XimaRecordLvTitleModel(date);
                List<XimaResponse> items = entry.getValue();
                for (XimaResponse item : items) {
                    String executeTime = item.getExecuteTime();
                    String startTime = item.getStartTime();
                    String endTime = item.getEndTime();
                    if (!TextUtils.isEmpty(executeTime) && executeTime.contains(".")) {
                        executeTime = executeTime.substring(0, executeTime.indexOf("."));
                    }
                    if (!TextUtils.isEmpty(startTime) && startTime.contains(".")) {
                        startTime = startTime.substring(0, startTime.indexOf("."));
                    }
                    if (!TextUtils.isEmpty(endTime) && endTime.contains(".")) {
                        endTime = endTime.substring(0, endTime.indexOf("."));
                    }
                    XimaRecordLv0Model zero = new XimaRecordLv0Model(executeTime, item.getAmount());
                    // The period joins the trimmed start and end times with "至", so a null start
                    // or end time shows as the text null. Rate and amount become strings through
                    // concatenation.
                    XimaRecordLv1Model one = new XimaRecordLv1Model(item.getPno(), item.getRemark(), item.getRate() + "", startTime + "至" + endTime, item.getAmount() + "");
                    zero.addSubItem(one);
                    lvTitleModel.addSubItem(zero);
                }
                lvTitleModel.setExpanded(true);
                records.add(lvTitleModel);
            }
        }
        return records;
    }
}
