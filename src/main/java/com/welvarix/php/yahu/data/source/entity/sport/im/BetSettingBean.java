/*
 * Holds one bet option's settings: an int id and name for the selection, an estimated payout, the
 * entered balance as text, stake limits and a combination count, exposed only through plain
 * getters and setters.
 */
package com.welvarix.php.yahu.data.source.entity.sport.im;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

public class BetSettingBean implements BaseProguard {

    private int comboSelectionId;//玩法Id

    private String comboSelectionName;
    private double estimatedPayoutAmount;//预估金额
    /**
     * Stored as a String while the stake limits are doubles, so checking it against minStakeAmount
     * and maxStakeAmount needs a parse that can fail on empty or non-numeric text.
     */
    private String inputBalance;
    /**
     * No check ties the two limits together; nothing here keeps minStakeAmount at or below
     * maxStakeAmount.
     */
    private double maxStakeAmount;
    private double minStakeAmount;
    private int noOfCombination;

    public int getComboSelectionId() {
        return comboSelectionId;
    }

    public String getComboSelectionName() {
        return comboSelectionName;
    }

    public double getEstimatedPayoutAmount() {
        return estimatedPayoutAmount;
    }

    public String getInputBalance() {
        return inputBalance;
    }

    public double getMaxStakeAmount() {
        return maxStakeAmount;
    }

    public double getMinStakeAmount() {
        return minStakeAmount;
    }

    public int getNoOfCombination() {
        return noOfCombination;
    }

    public void setComboSelectionId(int comboSelectionId) {
        this.comboSelectionId = comboSelectionId;
    }

    public void setComboSelectionName(String comboSelectionName) {
        this.comboSelectionName = comboSelectionName;
    }

    public void setEstimatedPayoutAmount(double estimatedPayoutAmount) {
        this.estimatedPayoutAmount = estimatedPayoutAmount;
    }

    public void setInputBalance(String inputBalance) {
        this.inputBalance = inputBalance;
    }

    public void setMaxStakeAmount(double maxStakeAmount) {
        this.maxStakeAmount = maxStakeAmount;
    }

    public void setMinStakeAmount(double minStakeAmount) {
        this.minStakeAmount = minStakeAmount;
    }

    public void setNoOfCombination(int noOfCombination) {
        this.noOfCombination = noOfCombination;
    }
}
