/*
 * Holds one page of coupons with paging counters. Each PageContent describes a coupon: amounts,
 * bet multiples, platform data, dates and status text. The outer fields are filled by setters,
 * while PageContent exposes getters only, so its values can only be set by reflection and can't be
 * changed through its API.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import java.util.List;

public class CouponsResponse {

  private List<PageContent> pageContents;
  /**
   * Stored as given; nothing here ties totalPages to totalRecords and size, so callers that need
   * them to agree must check that themselves.
   */
  private int pageNumber;
  private int size;
  private int totalPages;
  private int totalRecords;

  public List<PageContent> getPageContents() {
    return pageContents;
  }

  public int getPageNumber() {
    return pageNumber;
  }

  public int getSize() {
    return size;
  }

  public int getTotalPages() {
    return totalPages;
  }

  public int getTotalRecords() {
    return totalRecords;
  }

  public void setPageContents(List<PageContent> pageContents) {
    this.pageContents = pageContents;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setTotalPages(int totalPages) {
    this.totalPages = totalPages;
  }

  public void setTotalRecords(int totalRecords) {
    this.totalRecords = totalRecords;
  }

  /**
   * Static nested, so it can be created without an outer CouponsResponse. It has no setters, which
   * leaves reflection as the only way to fill its fields.
   */
  public static class PageContent {

    private int betMultiples;
    private String couponCode;
    private String couponTitle;
    private String couponType;
    /**
     * The money-like values are float, which holds about seven significant digits. Above
     * 16,777,216 not every whole number fits, so 16,777,217 reads back as 16,777,216.
     */
    private float deposit;
    private String expire;
    private float giftAmount;
    private int id;
    /**
     * An int that sits beside the int betMultiples field; the class applies no rule linking the
     * two.
     */
    private int isBetMultiples;
    private float limitMoney;
    private String loginName;
    private float lowestOutAmount;
    private float maxAmount;
    private float minAmount;
    private String oneBetMultiples;
    private float percent;
    private String percentStr;
    private String platformId;
    private String platformName;
    private String platformType;
    /**
     * Null unless filled. It sits alongside the single platformType string, and the two are not
     * kept in sync here.
     */
    private List<String> platformTypeList;
    private String receivetime;
    private String remark;
    private String status;
    private String title;
    /**
     * The per-category multiples are Integer rather than int, so a missing value stays null.
     * Assigning a getter result to an int unboxes it and throws NullPointerException when it is
     * null.
     */
    private Integer chessBetMultiples;
    private Integer djBetMultiples;
    private Integer liveBetMultiples;
    private Integer lotteryBetMultiples;
    private Integer slotBetMultiples;
    private Integer sportBetMultiples;

    public int getBetMultiples() {
      return betMultiples;
    }

    public Integer getChessBetMultiples() {
      return chessBetMultiples;
    }

    public String getCouponCode() {
      return couponCode;
    }

    public String getCouponTitle() {
      return couponTitle;
    }

    public String getCouponType() {
      return couponType;
    }

    public float getDeposit() {
      return deposit;
    }

    public Integer getDjBetMultiples() {
      return djBetMultiples;
    }

    public String getExpire() {
      return expire;
    }

    public float getGiftAmount() {
      return giftAmount;
    }

    public int getId() {
      return id;
    }

    public int getIsBetMultiples() {
      return isBetMultiples;
    }

    public float getLimitMoney() {
      return limitMoney;
    }

    public Integer getLiveBetMultiples() {
      return liveBetMultiples;
    }

    public String getLoginName() {
      return loginName;
    }

    public Integer getLotteryBetMultiples() {
      return lotteryBetMultiples;
    }

    public float getLowestOutAmount() {
      return lowestOutAmount;
    }

    public float getMaxAmount() {
      return maxAmount;
    }

    public float getMinAmount() {
      return minAmount;
    }

    public String getOneBetMultiples() {
      return oneBetMultiples;
    }

    public float getPercent() {
      return percent;
    }

    public String getPercentStr() {
      return percentStr;
    }

    public String getPlatformId() {
      return platformId;
    }

    public String getPlatformName() {
      return platformName;
    }

    public String getPlatformType() {
      return platformType;
    }

    public List<String> getPlatformTypeList() {
      return platformTypeList;
    }

    public String getReceivetime() {
      return receivetime;
    }

    public String getRemark() {
      return remark;
    }

    public Integer getSlotBetMultiples() {
      return slotBetMultiples;
    }

    public Integer getSportBetMultiples() {
      return sportBetMultiples;
    }

    public String getStatus() {
      return status;
    }

    public String getTitle() {
      return title;
    }
  }
}
