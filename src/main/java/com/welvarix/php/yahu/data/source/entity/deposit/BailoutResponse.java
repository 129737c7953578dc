/*
 * Plain holder for one record made of an amount, an order number, a status, a remark, a promo
 * value and two time values kept as text. Setters fill it and getters return the values unchanged,
 * with no checks or conversion.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

public class BailoutResponse {
    // 金額
    private String amount;
    private String gettime;
    // 訂單編號
    private String pno;
    /**
     * This is the only numeric field, and as a primitive it reads 0.0 until set, so a missing
     * value looks the same as zero.
     */
    private double promo;
    // 備註
    private String remark;
    // 狀態
    private String status;
    /**
     * Like gettime, this is stored as given, with no date parsing.
     */
    private String tempCreateTime;

    public String getAmount() {
        return amount;
    }

    public String getGettime() {
        return gettime;
    }

    public String getPno() {
        return pno;
    }

    public double getPromo() {
        return promo;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTempCreateTime() {
        return tempCreateTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public void setPromo(double promo) {
        this.promo = promo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTempCreateTime(String tempCreateTime) {
        this.tempCreateTime = tempCreateTime;
    }
}
