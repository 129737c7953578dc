/*
 * Plain holder for one record with an amount, a rate, a remark, a month and start, end and
 * execution times, all kept as strings. Setters fill it and getters return the same values
 * untouched.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

public class XimaResponse {

    // 金額
    private String amount;
    // 結束時間
    private String endTime;
    // 執行時間
    private String executeTime;
    /**
     * Stored as text like the time fields, with no format enforced.
     */
    private String month;
    private String pno;
    // 反水比例
    private String rate;
    // 備註
    private String remark;
    // 開始時間
    private String startTime;

    public String getAmount() {
        return amount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getMonth() {
        return month;
    }

    public String getPno() {
        return pno;
    }

    public String getRate() {
        return rate;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    /**
     * Takes the rate as text, so a value such as 0.8 is stored as given, and any arithmetic has to
     * parse it first.
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
