/*
 * Describes one payment channel for a deposit: payment limits, fee, success rate, platform details
 * and sort order read from JSON through Gson, plus a checked flag for the chosen channel. The
 * channel list adapter reads the amount range, fee, success rate and checked flag to draw each
 * row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName DepositChannelModel
 */
public class DepositChannelModel implements Serializable {
    /**
     * These three are set only by the constructor; they have no setters.
     */
    private final String title;
    private final String balanceRange;
    private final boolean isRecommend;
    /**
     * Text from which the adapter extracts a number. A null value hides the success-rate tag.
     */
    private String successRate;
    private String payPlatform;
    private String showName;
    private String payCenterUrl;
    private String lockFlag;
    /**
     * Mapped from the JSON key id.
     */
    @SerializedName("id")
    private int platformId;
    private int paySort;
    private String payWay;
    private String recommendAmount;
    /**
     * Kept as text. Empty or non-positive values show as no fee in the adapter.
     */
    private String fee;
    private String fixedAmount;
    private int maxPay;
    private int minPay;
    private boolean checked;//是否选中渠道
    public DepositChannelModel(String title, String balanceRange, boolean isRecommend) {
        this.title = title;
        this.balanceRange = balanceRange;
        this.isRecommend = isRecommend;
    }

    public String getTitle() {
        return title;
    }

    /**
     *
     * @return 渠道金额范围
     */
    public String getBalanceRange() {
        // Built from minPay and maxPay, not from the balanceRange field. For example, minPay 100
        // and maxPay 5000 give "100 - 5000"; with neither set it reads "0 - 0".
        return minPay + " - " + maxPay;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public String getShowName() {
        return showName;
    }

    public String getPayCenterUrl() {
        return payCenterUrl;
    }

    public String getLockFlag() {
        return lockFlag;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getPaySort() {
        return paySort;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getRecommendAmount() {
        return recommendAmount;
    }

    public String getFee() {
        return fee;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public int getMaxPay() {
        return maxPay;
    }

    public int getMinPay() {
        return minPay;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    @Override
    public String toString() {
        // Lists most fields for logging. Here balanceRange is the constructor value, which can
        // differ from what getBalanceRange returns.
        return "DepositChannelModel{" +
                "title='" + title + '\'' +
                ", balanceRange='" + balanceRange + '\'' +
                ", isRecommend=" + isRecommend +
                ", platformId=" + platformId +
                ", showName='" + showName + '\'' +
                ", payPlatform='" + payPlatform + '\'' +
                ", fee='" + fee + '\'' +
                ", minPay=" + minPay +
                ", maxPay=" + maxPay +
                ", fixedAmount='" + fixedAmount + '\'' +
                ", recommendAmount='" + recommendAmount + '\'' +
                ", payWay='" + payWay + '\'' +
                ", payCenterUrl='" + payCenterUrl + '\'' +
                ", paySort=" + paySort +
                ", lockFlag='" + lockFlag + '\'' +
                ", checked=" + checked +
                '}';
    }
}
