/*
 * Holds two lists: platforms as shared PlatformListBean entries, and deposit types as TypeListBean
 * entries carrying percent, limit, bet multiples and lowest amount. Both lists stay null until
 * set. Only TypeListBean implements Serializable, so a single type entry can go through java.io
 * serialization while the outer response and its platform list cannot.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import java.io.Serializable;
import java.util.List;

public class DepositResponse {

  private List<PlatformListBean> platformList;
  private List<TypeListBean> typeList;


  public List<PlatformListBean> getPlatformList() {
    return platformList;
  }

  /**
   * DepositResponse.TypeListBean is the same type as the TypeListBean used in the field; the
   * qualified name only spells it out.
   */
  public List<DepositResponse.TypeListBean> getTypeList() {
    return typeList;
  }


  public void setPlatformList(List<PlatformListBean> platformList) {
    this.platformList = platformList;
  }

  public void setTypeList(List<DepositResponse.TypeListBean> typeList) {
    this.typeList = typeList;
  }

  /**
   * Static nested and Serializable. Every field is a primitive or a String, so default Java
   * serialization covers the whole object without extra code.
   */
  public static class TypeListBean implements Serializable {

    private int id;
    private String platformId;
    private String platformName;
    private String titleId;
    private String titleName;
    private int betMultiples;
    /**
     * The amounts and percent are doubles. A missing value reads as 0.0, which a caller cannot
     * tell apart from a real zero.
     */
    private double limitMoney;
    private double percent;
    private String aliasTitle;
    private double lowestAmount;

    public String getAliasTitle() {
      return aliasTitle;
    }

    public int getBetMultiples() {
      return betMultiples;
    }

    public int getId() {
      return id;
    }

    public double getLimitMoney() {
      return limitMoney;
    }

    public double getLowestAmount() {
      return lowestAmount;
    }

    public double getPercent() {
      return percent;
    }

    public String getPlatformId() {
      return platformId;
    }

    public String getPlatformName() {
      return platformName;
    }

    public String getTitleId() {
      return titleId;
    }

    public String getTitleName() {
      return titleName;
    }

    public void setAliasTitle(String aliasTitle) {
      this.aliasTitle = aliasTitle;
    }

    public void setBetMultiples(int betMultiples) {
      this.betMultiples = betMultiples;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setLimitMoney(double limitMoney) {
      this.limitMoney = limitMoney;
    }

    public void setLowestAmount(double lowestAmount) {
      this.lowestAmount = lowestAmount;
    }

    public void setPercent(double percent) {
      this.percent = percent;
    }

    public void setPlatformId(String platformId) {
      this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
      this.platformName = platformName;
    }

    public void setTitleId(String titleId) {
      this.titleId = titleId;
    }

    public void setTitleName(String titleName) {
      this.titleName = titleName;
    }
  }
}
