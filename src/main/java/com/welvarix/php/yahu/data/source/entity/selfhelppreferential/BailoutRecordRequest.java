/*
 * Built empty and filled through setters, with no getters; any field left unset keeps its Java
 * default, 0 for the page fields and null for either time.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

/**
 * A page of bailout records, optionally limited to a time range.
 */
public class BailoutRecordRequest {
    private int pageIndex;
    private int pageSize;
    private String startTime;
    private String endTime;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
