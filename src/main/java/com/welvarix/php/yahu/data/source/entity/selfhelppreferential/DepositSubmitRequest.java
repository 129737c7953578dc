/*
 * Mutable request holding an int id plus the string fields annotated beside them, each with a
 * getter and setter.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class DepositSubmitRequest {

  /**
   * Defaults to 0 when setId is never called; none of the fields is validated.
   */
  private int id;
  private String remit;//存款金额
  private String platform;//平台
  private String youhuiType;//优惠类型

  public int getId() {
    return id;
  }

  public String getPlatform() {
    return platform;
  }

  public String getRemit() {
    return remit;
  }

  public String getYouhuiType() {
    return youhuiType;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setRemit(String remit) {
    this.remit = remit;
  }

  public void setYouhuiType(String youhuiType) {
    this.youhuiType = youhuiType;
  }
}
