/*
 * Holds a reply made of a message, an amount, an is flag, a birthday string and a list of platform
 * entries. Each PlatformInfoBean uses @SerializedName so that Gson reads the snake_case keys
 * plat_value, plat_key and plat_img into camelCase fields.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BirthdayMoneyResponse {

  private String msg;

  /**
   * Has a getter but no setter, so it can only keep its null default or be filled by reflection,
   * as Gson does.
   */
  private String amount;

  private String is;

  private String birthDay;

  private List<PlatformInfoBean> platformInfo;

  public String getAmount() {
    return amount;
  }

  public String getBirthDay() {
    return birthDay;
  }

  public String getIs() {
    return is;
  }

  public String getMsg() {
    return msg;
  }

  public List<PlatformInfoBean> getPlatformInfo() {
    return platformInfo;
  }

  public void setBirthDay(String birthDay) {
    this.birthDay = birthDay;
  }

  public void setIs(String is) {
    this.is = is;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setPlatformInfo(List<PlatformInfoBean> platformInfo) {
    this.platformInfo = platformInfo;
  }

  /**
   * Not static, so each instance holds a reference to an enclosing BirthdayMoneyResponse, and code
   * elsewhere must create it through an outer instance.
   */
  public class PlatformInfoBean {
    @SerializedName("plat_value")
    private String platValue;
    @SerializedName("plat_key")
    private String platKey;
    @SerializedName("plat_img")
    private String platImg;

    public String getPlatImg() {
      return platImg;
    }

    public String getPlatKey() {
      return platKey;
    }

    public String getPlatValue() {
      return platValue;
    }

    public void setPlatImg(String platImg) {
      this.platImg = platImg;
    }

    public void setPlatKey(String platKey) {
      this.platKey = platKey;
    }

    public void setPlatValue(String platValue) {
      this.platValue = platValue;
    }
  }
}
