/*
 * Mutable request pairing a validation code with a validation type string. Neither field is
 * checked or defaulted, so both are null until their setters run.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class ExperienceSmsValidateCodeRequest {

  private String validateCode;
  private String validateType;

  public String getValidateCode() {
    return validateCode;
  }

  public String getValidateType() {
    return validateType;
  }

  public void setValidateCode(String validateCode) {
    this.validateCode = validateCode;
  }

  public void setValidateType(String validateType) {
    this.validateType = validateType;
  }
}
