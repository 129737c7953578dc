/*
 * Bundles code, type and remit strings into a request whose fields are set once by the constructor
 * and have no getters.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class DepositCouponsSubmitRequest {

  private final String code;
  private final String type;
  private final String remit;

  public DepositCouponsSubmitRequest(String code, String type, String remit) {
    this.code = code;
    this.type = type;
    this.remit = remit;
  }
}
