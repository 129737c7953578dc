/*
 * Describes one platform entry with code, platformCode, value and an int order; DepositResponse
 * uses it for its platform list.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class PlatformListBean {

  private String code;
  private String platformCode;
  private String value;
  /**
   * Only stored: nothing in this class sorts by it, and it reads 0 when unset.
   */
  private int order;

  public String getCode() {
    return code;
  }

  public int getOrder() {
    return order;
  }

  public String getPlatformCode() {
    return platformCode;
  }

  public String getValue() {
    return value;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setPlatformCode(String platformCode) {
    this.platformCode = platformCode;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
