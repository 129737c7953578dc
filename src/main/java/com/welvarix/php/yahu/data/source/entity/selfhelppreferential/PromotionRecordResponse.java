/*
 * Holds two lists, promotionList and statistics, of inner entries. PromotionListBean pairs a
 * platform with a bet total. Statistics adds a display name, a formatted bet string and a totalBet
 * string, and its toString returns that name.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import java.util.List;

public class PromotionRecordResponse {

  private List<PromotionListBean> promotionList;
  private List<Statistics> statistics;

  public List<PromotionListBean> getPromotionList() {
    return promotionList;
  }

  public List<Statistics> getStatistics() {
    return statistics;
  }

  public void setPromotionList(
      List<PromotionListBean> promotionList) {
    this.promotionList = promotionList;
  }

  public void setStatistics(List<Statistics> statistics) {
    this.statistics = statistics;
  }

  /**
   * Both nested classes are inner (non-static) classes, so each instance keeps a reference to an
   * enclosing PromotionRecordResponse and must be created through one.
   */
  public class PromotionListBean {

    private double bet;
    private String platform;

    public double getBet() {
      return bet;
    }

    public String getPlatform() {
      return platform;
    }

    public void setBet(double bet) {
      this.bet = bet;
    }

    public void setPlatform(String platform) {
      this.platform = platform;
    }
  }

  public class Statistics {

    private double bet;
    private String bet_Str;
    private String itemName;
    private String platform;
    private String totalBet;

    public double getBet() {
      return bet;
    }

    public String getBet_Str() {
      return bet_Str;
    }

    public String getItemName() {
      return itemName;
    }

    public String getPlatform() {
      return platform;
    }

    public String getTotalBet() {
      return totalBet;
    }

    public void setBet(double bet) {
      this.bet = bet;
    }

    public void setBet_Str(String bet_Str) {
      this.bet_Str = bet_Str;
    }

    public void setItemName(String itemName) {
      this.itemName = itemName;
    }

    public void setPlatform(String platform) {
      this.platform = platform;
    }

    public void setTotalBet(String totalBet) {
      this.totalBet = totalBet;
    }

    /**
     * Returns itemName alone so that a Statistics entry prints as its name; if itemName is null,
     * string concatenation shows the text null.
     */
    @Override
    public String toString() {
      return itemName;
    }
  }
}
