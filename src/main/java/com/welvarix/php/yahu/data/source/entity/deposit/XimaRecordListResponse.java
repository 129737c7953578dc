package com.welvarix.php.yahu.data.source.entity.deposit;

import java.util.List;
import java.util.Map;

/**
 * One page of rebate (xima) records, grouped by day: each map takes a date to the records of that
 * day.
 */
public class XimaRecordListResponse {
    private int pageNumber;
    private int totalPages;
    private List<Map<String, List<XimaResponse>>> pageContents;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Map<String, List<XimaResponse>>> getPageContents() {
        return pageContents;
    }
}
