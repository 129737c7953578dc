/*
 * Read-only result of a transfer, holding account, bank, amount, QR code, quota, mode and time
 * values, with getters, no setters and a toString that prints every field. It is Serializable with
 * a fixed version id, so Java serialization can write instances and restore them with their field
 * values set directly.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

import java.io.Serializable;

public class DepositSharedTransferResponse implements Serializable {
    /**
     * A fixed stream version id; changing it makes earlier serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8819207103252873544L;

    private String accountno;
    private String amount;
    private String area;
    private String bankname;
    private String depositId;
    /**
     * Primitive, like paytype, quota and type, so it reads false or zero rather than null when
     * never set.
     */
    private boolean force;
    private String massage;
    private int paytype;
    private String qrCodeUrl;
    private float quota;
    private int type;
    private String usableAlipay;
    private String username;
    private String zfbImgCode;
    private String depositAmount;
    // 建立時間
    private String createtime;

    // 充值方式
    private String depositMode;

    public String getDepositMode() {
        return depositMode;
    }

    public String getAccountno() {
        return accountno;
    }

    public String getAmount() {
        return amount;
    }

    public String getArea() {
        return area;
    }

    public String getBankname() {
        return bankname;
    }

    public String getDepositId() {
        return depositId;
    }

    public boolean isForce() {
        return force;
    }

    public String getMassage() {
        return massage;
    }

    public int getPaytype() {
        return paytype;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public float getQuota() {
        return quota;
    }

    public int getType() {
        return type;
    }

    public String getUsableAlipay() {
        return usableAlipay;
    }

    public String getUsername() {
        return username;
    }

    public String getZfbImgCode() {
        return zfbImgCode;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getCreatetime() {
        return createtime;
    }

    @Override
    public String toString() {
        // Prints all 17 fields in declaration order. String fields are quoted, so a missing one
        // shows as amount='null', while primitives print bare, for example force=false or
        // quota=0.0.
        return "DepositSharedTransferResponse{" +
                "accountno='" + accountno + '\'' +
                ", amount='" + amount + '\'' +
                ", area='" + area + '\'' +
                ", bankname='" + bankname + '\'' +
                ", depositId='" + depositId + '\'' +
                ", force=" + force +
                ", massage='" + massage + '\'' +
                ", paytype=" + paytype +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", quota=" + quota +
                ", type=" + type +
                ", usableAlipay='" + usableAlipay + '\'' +
                ", username='" + username + '\'' +
                ", zfbImgCode='" + zfbImgCode + '\'' +
                ", depositAmount='" + depositAmount + '\'' +
                ", createtime='" + createtime + '\'' +
                ", depositMode='" + depositMode + '\'' +
                '}';
    }
}
