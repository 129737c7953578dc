/*
 * Carries one platform's figures for a period: a raw result string, an error message, two double
 * amounts, a rate, a platform string and start and end time strings. Each field is set and read
 * only through its own accessor, with no checks or derived values.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

public class SlotPlatformSingleResponse {

    /**
     * 返回结果
     */

    private String jsonResult;

    private String message;//错误信息

    /**
     * Kept as a double, so sums of amounts pick up binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing or comparing.
     */
    private double validAmount;

    private double ximaAmount;

    // 平台洗码比
    private double rate;

    // 平台
    private String platfrom;

    // 本期开始时间
    private String startTimeStr;

    // 本期结束时间
    private String endTimeStr;

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getJsonResult() {
        return jsonResult;
    }

    public String getMessage() {
        return message;
    }

    public String getPlatfrom() {
        return platfrom;
    }

    public double getRate() {
        return rate;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public double getValidAmount() {
        return validAmount;
    }

    public double getXimaAmount() {
        return ximaAmount;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The field, getter and setter all keep the spelling platfrom, so renaming one of them alone
     * would break the pairing.
     */
    public void setPlatfrom(String platfrom) {
        this.platfrom = platfrom;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setValidAmount(double validAmount) {
        this.validAmount = validAmount;
    }

    public void setXimaAmount(double ximaAmount) {
        this.ximaAmount = ximaAmount;
    }
}
