/*
 * Holds a platform id, an order amount, a bank code and a pay URL through setters only, with no
 * getters, and each field stays null until its setter runs.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

public class DepositSubmitPaymentRequest {
    private String platformId;

    private String orderAmount;

    private String bankCode;

    private String payUrl;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

}
