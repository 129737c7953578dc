/*
 * Mutable holder for one platform's row: a label and three float amounts, set through the
 * constructor or setters and returned unchanged by the getters.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.model;

public class XiMaSingleViewModel {

    private String platform;
    private float totalBettingOnTheDay;
    private float unsettledBet;
    private float unsettledReturnAmount;

    /**
     * The parameter order differs from the field order: the second argument is the return amount,
     * the third the bet and the fourth the day's total, so callers must pass values in that order.
     */
    public XiMaSingleViewModel(String platform, float unsettledReturnAmount, float unsettledBet, float totalBettingOnTheDay) {
        this.platform = platform;
        this.totalBettingOnTheDay = totalBettingOnTheDay;
        this.unsettledBet = unsettledBet;
        this.unsettledReturnAmount = unsettledReturnAmount;
    }

    public String getPlatform() {
        return platform;
    }

    public float getTotalBettingOnTheDay() {
        return totalBettingOnTheDay;
    }

    public float getUnsettledBet() {
        return unsettledBet;
    }

    public float getUnsettledReturnAmount() {
        return unsettledReturnAmount;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTotalBettingOnTheDay(float totalBettingOnTheDay) {
        this.totalBettingOnTheDay = totalBettingOnTheDay;
    }

    public void setUnsettledBet(float unsettledBet) {
        this.unsettledBet = unsettledBet;
    }

    public void setUnsettledReturnAmount(float unsettledReturnAmount) {
        this.unsettledReturnAmount = unsettledReturnAmount;
    }
}
