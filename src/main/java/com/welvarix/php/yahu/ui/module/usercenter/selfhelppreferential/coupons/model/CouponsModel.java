/*
 * Holds one coupon as shown in the user-center coupon lists; CouponsMapper fills it through the
 * setters. Most amounts and multiples are kept as display-ready strings. The id, type, status and
 * minimum amount are ints, and the per-category bet multiples are nullable Integers. The raw
 * platformType string is stored alongside platformTypeList, the labels parsed from it. The class
 * is Serializable with a fixed serialVersionUID, so changing fields affects whether previously
 * serialized instances can still be read.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model;

import com.welvarix.php.yahu.data.source.entity.usercenter.TransferPlatInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponsModel implements Serializable {
    /**
     * Java serialization compares this value on read. Changing it makes previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    // 优惠券id
    private int id;
    // 优惠券类型
    private int couponType;
    // 优惠券 code
    private String couponCode;
    private String couponTitle;
    // 优惠券名称
    private String couponName;
    // 优惠券状态
    private int couponStatus;
    // 有效期
    private String validityPeriod;
    // 流水倍数
    private String betMultiples;
    /**
     * True when the source isBetMultiples flag is 0.
     */
    private boolean isCommonCoupon;
    private String oneBetMultiples;
    /**
     * The category multiples are boxed, so a null can be stored here, and unboxing a null to int
     * would throw.
     */
    private Integer sportBetMultiples;
    private Integer liveBetMultiples;
    private Integer slotBetMultiples;
    private Integer djBetMultiples;
    private Integer lotteryBetMultiples;
    private Integer chessBetMultiples;

    // 是否立即到期
    private boolean isExpireImmediately;
    // 红利额度
    private String giftAmount;
    // 比例
    private String percent;
    // 平台id
    private String platformId;
    // 平台名称
    private String platformName;

    // 平台类型
    private String platformType;
    /**
     * Holds one label per recognised code in platformType, in order. When built by the mapper this
     * list is never null, only empty when no code matched.
     */
    private ArrayList<TransferPlatInfo> platformTypeList;

    // 金额下限
    private int minAmount;
    // 金额上限
    private int maxAmount;
    /**
     * Float text such as "100.0", not truncated the way minAmount is.
     */
    private String limitMoney;

    /**
     * Set only when the response deposit is above zero. Otherwise it stays null.
     */
    private String depositAmount;
    /**
     * Filled from the lowest-out amount only when that is above zero. Otherwise it stays null.
     */
    private String leftAmount;

    public String getBetMultiples() {
        return betMultiples;
    }

    public Integer getChessBetMultiples() {
        return chessBetMultiples;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public Integer getDjBetMultiples() {
        return djBetMultiples;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public int getId() {
        return id;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public Integer getLiveBetMultiples() {
        return liveBetMultiples;
    }

    public Integer getLotteryBetMultiples() {
        return lotteryBetMultiples;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getOneBetMultiples() {
        return oneBetMultiples;
    }

    public String getPercent() {
        return percent;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformType() {
        return platformType;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this model.
     */
    public ArrayList<TransferPlatInfo> getPlatformTypeList() {
        return platformTypeList;
    }

    public Integer getSlotBetMultiples() {
        return slotBetMultiples;
    }

    public Integer getSportBetMultiples() {
        return sportBetMultiples;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public boolean isCommonCoupon() {
        return isCommonCoupon;
    }

    public boolean isExpireImmediately() {
        return isExpireImmediately;
    }

    public void setBetMultiples(String betMultiples) {
        this.betMultiples = betMultiples;
    }

    public void setChessBetMultiples(Integer chessBetMultiples) {
        this.chessBetMultiples = chessBetMultiples;
    }

    public void setCommonCoupon(boolean commonCoupon) {
        isCommonCoupon = commonCoupon;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDjBetMultiples(Integer djBetMultiples) {
        this.djBetMultiples = djBetMultiples;
    }

    public void setExpireImmediately(boolean expireImmediately) {
        isExpireImmediately = expireImmediately;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setLiveBetMultiples(Integer liveBetMultiples) {
        this.liveBetMultiples = liveBetMultiples;
    }

    public void setLotteryBetMultiples(Integer lotteryBetMultiples) {
        this.lotteryBetMultiples = lotteryBetMultiples;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setOneBetMultiples(String oneBetMultiples) {
        this.oneBetMultiples = oneBetMultiples;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * Stores the given list by reference without copying it, so later changes to the caller's list
     * are visible here.
     */
    public void setPlatformTypeList(ArrayList<TransferPlatInfo> platformTypeList) {
        this.platformTypeList = platformTypeList;
    }

    public void setSlotBetMultiples(Integer slotBetMultiples) {
        this.slotBetMultiples = slotBetMultiples;
    }

    public void setSportBetMultiples(Integer sportBetMultiples) {
        this.sportBetMultiples = sportBetMultiples;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
