/*
 * Holds a phone string and a verification type, with two constants for the type values.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class ExperienceSmsWayResponse {

  /**
   * sms: SMS; smsReverse: reverse SMS(回拨验证)
   */
  public static final String SMS = "sms";
  public static final String SMS_REVERSE = "smsReverse";

  private String phone;
  /**
   * Nothing checks this field against the constants. Compare with
   * SMS.equals(getVerificationType()) so that a null type gives false instead of a
   * NullPointerException.
   */
  private String verificationType;

  public String getPhone() {
    return phone;
  }

  public String getVerificationType() {
    return verificationType;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setVerificationType(String verificationType) {
    this.verificationType = verificationType;
  }
}
