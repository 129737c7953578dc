package com.welvarix.php.yahu.data.source.entity.deposit;

/**
 * Queries the deposit channels of one pay way.
 */
public class DepositSharedQueryRequest {
    private String payWay;

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
