/*
 * Carries one page of bailout records plus paging counters and three summary numbers. The outer
 * object holds the page metadata and the statics1 to statics3 values, and each entry of
 * pageContents is a PageContentsBean describing one record. Nothing here computes or checks any
 * value; each field keeps whatever a setter or a reflective mapper put into it.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import java.util.List;

public class BailoutRecordResponse {

  /**
   * The int counters stay 0 and the statics fields stay 0.0 until set, so a page that never
   * arrived reads as zero records rather than failing.
   */
  private int numberOfRecordsShown;
  private int pageNumber;
  private int size;
  private double statics1;
  private double statics2;
  private double statics3;
  private int totalPages;
  private int totalRecords;
  /**
   * Null until setPageContents runs, so callers iterating it must handle null as well as an empty
   * list.
   */
  private List<PageContentsBean> pageContents;

  public int getNumberOfRecordsShown() {
    return numberOfRecordsShown;
  }

  public List<PageContentsBean> getPageContents() {
    return pageContents;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public int getSize() {
    return size;
  }

  public double getStatics1() {
    return statics1;
  }

  public double getStatics2() {
    return statics2;
  }

  public double getStatics3() {
    return statics3;
  }

  public int getTotalPages() {
    return totalPages;
  }

  public int getTotalRecords() {
    return totalRecords;
  }

  public void setNumberOfRecordsShown(int numberOfRecordsShown) {
    this.numberOfRecordsShown = numberOfRecordsShown;
  }

  public void setPageContents(List<PageContentsBean> pageContents) {
    this.pageContents = pageContents;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setStatics1(double statics1) {
    this.statics1 = statics1;
  }

  public void setStatics2(double statics2) {
    this.statics2 = statics2;
  }

  public void setStatics3(double statics3) {
    this.statics3 = statics3;
  }

  public void setTotalPages(int totalPages) {
    this.totalPages = totalPages;
  }

  public void setTotalRecords(int totalRecords) {
    this.totalRecords = totalRecords;
  }

  /**
   * Static nested, so it can be created without an outer BailoutRecordResponse; tempCreateTime is
   * a plain string and is never parsed here.
   */
  public static class PageContentsBean {
    private String pno;
    private double promo;
    private String remark;
    private String status;
    private String tempCreateTime;

    public String getPno() {
      return pno;
    }

    public double getPromo() {
      return promo;
    }

    public String getRemark() {
      return remark;
    }

    public String getStatus() {
      return status;
    }

    public String getTempCreateTime() {
      return tempCreateTime;
    }

    public void setPno(String pno) {
      this.pno = pno;
    }

    public void setPromo(double promo) {
      this.promo = promo;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public void setTempCreateTime(String tempCreateTime) {
      this.tempCreateTime = tempCreateTime;
    }
  }
}
