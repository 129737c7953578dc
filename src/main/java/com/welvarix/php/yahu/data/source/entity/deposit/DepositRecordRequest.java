package com.welvarix.php.yahu.data.source.entity.deposit;

/**
 * A page of records: page number and page size.
 */
public class DepositRecordRequest {
    private final int pageNum;
    private final int pageSize;

    public DepositRecordRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
