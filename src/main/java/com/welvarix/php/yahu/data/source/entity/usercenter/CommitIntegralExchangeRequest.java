/*
 * Holds a single remit string, given at construction and replaceable through its setter
 * afterwards.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class CommitIntegralExchangeRequest {
    private String remit;

    public CommitIntegralExchangeRequest(String remit) {
        this.remit = remit;
    }

    public String getRemit() {
        return remit;
    }

    public void setRemit(String remit) {
        this.remit = remit;
    }
}
