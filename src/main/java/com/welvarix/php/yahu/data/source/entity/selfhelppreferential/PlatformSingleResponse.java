/*
 * Holds one platform result: a success flag with a message, start and end times as unparsed
 * strings, and the rate, validAmount and ximaAmount doubles. Each field has a plain getter and
 * setter, and no value is derived from another here.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class PlatformSingleResponse {

  private String endTime;
  private String message;
  private double rate;
  private String startTime;
  /**
   * The boolean getter follows the isX naming, so it is isSuccess rather than getSuccess; the flag
   * is false until set.
   */
  private boolean success;
  private double validAmount;
  private double ximaAmount;

  public String getEndTime() {
    return endTime;
  }

  public String getMessage() {
    return message;
  }

  public double getRate() {
    return rate;
  }

  public String getStartTime() {
    return startTime;
  }

  public double getValidAmount() {
    return validAmount;
  }

  public double getXimaAmount() {
    return ximaAmount;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setRate(double rate) {
    this.rate = rate;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setValidAmount(double validAmount) {
    this.validAmount = validAmount;
  }

  public void setXimaAmount(double ximaAmount) {
    this.ximaAmount = ximaAmount;
  }
}
