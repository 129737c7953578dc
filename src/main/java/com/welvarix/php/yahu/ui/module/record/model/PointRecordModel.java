/*
 * Plain holder for one points record: four public strings, set by the constructor, which can be
 * changed later.
 */
package com.welvarix.php.yahu.ui.module.record.model;

public class PointRecordModel {
    public String indexNo;
    public String points;
    public String type;
    public String createday;

    public PointRecordModel(String indexNo, String points, String type, String createday) {
        this.indexNo = indexNo;
        this.points = points;
        this.type = type;
        this.createday = createday;
    }
}
