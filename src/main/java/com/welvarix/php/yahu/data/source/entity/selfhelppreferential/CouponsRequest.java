/*
 * Bundles a status filter with a page index and page size; the values are fixed at construction
 * and are not range-checked.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class CouponsRequest {

  private final String status;
  private final int pageIndex;
  private final int pageSize;

  public CouponsRequest(String status, int pageIndex, int pageSize) {
    this.status = status;
    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
  }
}
