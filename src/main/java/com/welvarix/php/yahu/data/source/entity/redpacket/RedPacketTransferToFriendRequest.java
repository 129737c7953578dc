/*
 * Holds the three string values of a transfer to a friend: recipient, amount and transfer type.
 * The constructor sets all three at once, and the setters let a caller change any of them later.
 */
package com.welvarix.php.yahu.data.source.entity.redpacket;

public class RedPacketTransferToFriendRequest {

  private String to;
  private String money;
  private String tfType;

  public RedPacketTransferToFriendRequest(String to, String money, String tfType) {
    this.to = to;
    this.money = money;
    this.tfType = tfType;
  }

  public String getMoney() {
    return money;
  }

  public String getTfType() {
    return tfType;
  }

  public String getTo() {
    return to;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public void setTfType(String tfType) {
    this.tfType = tfType;
  }

  public void setTo(String to) {
    this.to = to;
  }
}
