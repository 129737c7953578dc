/*
 * Holds a gold amount and a message; goldAmount reads 0.0 if never set, which looks the same as a
 * real zero amount.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class ExperienceGetResponse {

  private double goldAmount;
  private String message;

  public double getGoldAmount() {
    return goldAmount;
  }

  public String getMessage() {
    return message;
  }

  public void setGoldAmount(double goldAmount) {
    this.goldAmount = goldAmount;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
