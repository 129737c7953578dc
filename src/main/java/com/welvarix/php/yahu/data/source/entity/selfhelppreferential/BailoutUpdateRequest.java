/*
 * Gathers platform, ip, pno and proposalFlag into one mutable object with a getter and setter per
 * field.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class BailoutUpdateRequest {

  private String platform;
  private String ip;
  private String pno;
  /**
   * An int with no range check; if setProposalFlag is never called it stays 0.
   */
  private int proposalFlag;

  public String getIp() {
    return ip;
  }

  public String getPlatform() {
    return platform;
  }

  public String getPno() {
    return pno;
  }

  public int getProposalFlag() {
    return proposalFlag;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setPno(String pno) {
    this.pno = pno;
  }

  public void setProposalFlag(int proposalFlag) {
    this.proposalFlag = proposalFlag;
  }
}
