package com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp;

/**
 * Reply to a bailout claim: the amount claimed.
 */
public class BailoutsResponse {
    private String amount;
    public String getAmount() { return amount; }
}
