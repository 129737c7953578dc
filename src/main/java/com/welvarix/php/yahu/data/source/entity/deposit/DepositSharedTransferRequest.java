/*
 * Holds the inputs of a transfer request: a login name, a payment platform, an order amount, an
 * account name and a force flag stored as the text Y. Each constructor fills a different subset
 * and leaves the rest null, and only the order amount has a getter.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

import java.io.Serializable;

public class DepositSharedTransferRequest implements Serializable {

    private static final long serialVersionUID = 8005174848708497806L;

    private String loginname;

    private String payPlatform;

    /**
     * 订单金额
     */
    private String orderAmount;

    private String uaccountname;

    /**
     * 是否强制 Y 強制
     */
    private String force;

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * Only ever sets force to Y; passing false leaves any earlier value in place, so the flag
     * cannot be cleared here.
     */
    public void setDiscard(boolean discard) {
        if (discard) {
            this.force = "Y";
        }
    }

    public void setLoginName(String loginName) {
        this.loginname = loginName;
    }

    public DepositSharedTransferRequest(String loginName) {
        this.loginname = loginName;
    }


    /**
     * Leaves loginname and uaccountname null, and force stays null unless discard is true.
     */
    public DepositSharedTransferRequest(String payPlatform, String orderAmount, boolean discard) {
        this.payPlatform = payPlatform;
        this.orderAmount = orderAmount;
        if (discard) {
            this.force = "Y";
        }
    }

    public DepositSharedTransferRequest(String payPlatform, String orderAmount, String uaccountname, boolean discard) {
        this.payPlatform = payPlatform;
        this.orderAmount = orderAmount;
        this.uaccountname = uaccountname;
        if (discard) {
            this.force = "Y";
        }
    }
}
