package com.welvarix.php.yahu.data.source.entity.transfer;

/**
 * Wallet transfer settings: the platform to recall money from (target), or the auto-transfer
 * switch (status "1" on, "0" off).
 */
public class TransferCommonRequest {
    private String target;
    private String status;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
