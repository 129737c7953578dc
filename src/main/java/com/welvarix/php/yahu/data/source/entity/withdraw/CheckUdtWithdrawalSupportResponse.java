/*
 * Carries a response that describes USDT withdrawal limits: a support flag, a maximum amount and
 * three counts. Each field has a plain getter and setter with no check, and the class does not
 * relate the counts to one another, so any rule linking used, available and maximum counts lies
 * with the caller.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class CheckUdtWithdrawalSupportResponse {

    private int usdtAvailableCount;
    /**
     * Stored as a double, so the amount is binary floating point and may not hold a decimal value
     * exactly.
     */
    private double usdtMax;
    private int usdtWithdrawCount;
    private int usdtWithdrawMaxCount;
    /**
     * Kept as an int rather than a boolean, so callers compare it with numbers; it reads 0 until
     * it is set.
     */
    private int withdrawalSupport;

    public int getUsdtAvailableCount() {
        return usdtAvailableCount;
    }

    public double getUsdtMax() {
        return usdtMax;
    }

    public int getUsdtWithdrawCount() {
        return usdtWithdrawCount;
    }

    public int getUsdtWithdrawMaxCount() {
        return usdtWithdrawMaxCount;
    }

    public int getWithdrawalSupport() {
        return withdrawalSupport;
    }

    public void setUsdtAvailableCount(int usdtAvailableCount) {
        this.usdtAvailableCount = usdtAvailableCount;
    }

    public void setUsdtMax(double usdtMax) {
        this.usdtMax = usdtMax;
    }

    public void setUsdtWithdrawCount(int usdtWithdrawCount) {
        this.usdtWithdrawCount = usdtWithdrawCount;
    }

    public void setUsdtWithdrawMaxCount(int usdtWithdrawMaxCount) {
        this.usdtWithdrawMaxCount = usdtWithdrawMaxCount;
    }

    public void setWithdrawalSupport(int withdrawalSupport) {
        this.withdrawalSupport = withdrawalSupport;
    }
}
