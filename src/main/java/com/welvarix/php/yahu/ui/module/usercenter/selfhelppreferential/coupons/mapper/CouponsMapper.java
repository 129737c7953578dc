/*
 * Converts paged coupon response items into CouponsModel objects for the user-center coupon
 * screens, one model per item and in the same order. toCouponModels copies and reformats each
 * item's fields, replaces its status with the requested list type, and expands the comma-separated
 * platform type string into TransferPlatInfo labels through addPlatformByCode. Both methods are
 * static and keep no state. The only object they share is the list that addPlatformByCode appends
 * to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.mapper;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.TransferPlatInfo;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel;
import com.welvarix.php.yahu.ui.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponsMapper {

    /**
     * 优惠卷列表
     *
     * @param data 源数据
     * @param type 优惠卷状态
     * @return List<CouponsModel>
     */
    public static List<CouponsModel> toCouponModels(List<CouponsResponse.PageContent> data, String type) {
        ArrayList<CouponsModel> couponsModels = new ArrayList<>();
        // A null or empty source gives back an empty, mutable list rather than null, so callers
        // can iterate without a check.
        if (data == null || data.isEmpty()) {
            return couponsModels;
        }

        for (CouponsResponse.PageContent pageContent : data) {
            int id = pageContent.getId();
            String couponCode = pageContent.getCouponCode();
            String couponTypeDesc = pageContent.getCouponType();
            String couponName = pageContent.getTitle();

            String couponStatus = pageContent.getStatus();
            // The requested type overrides whatever status the item reports, so every model in the
            // result carries the status of the list it was loaded for. Both values must be numeric
            // strings because of the parseInt further down.
            if (!TextUtils.equals(type, couponStatus)) {
                couponStatus = type;
            }

            String validityPeriod = pageContent.getRemark();
            int betMultiples = pageContent.getBetMultiples();
            String expireImmediately = pageContent.getExpire();
            // The gift amount is made into a string by concatenation and then passed through
            // trimTrailingZeros before it is stored.
            String giftAmount = UiUtils.trimTrailingZeros(pageContent.getGiftAmount() + "");
            // Scales the ratio to a percentage with no decimal places. For example, 0.25 times 100
            // is formatted as "25", and any fraction is rounded off.
            String percent = new DecimalFormat("###").format(pageContent.getPercent() * 100);
            String platformId = pageContent.getPlatformId();
            String platformName = pageContent.getPlatformName();
            float minAmount = pageContent.getMinAmount();
            float limitMoney = pageContent.getLimitMoney();

            CouponsModel couponsModel = new CouponsModel();
            couponsModel.setId(id);
            couponsModel.setCouponCode(couponCode);
            couponsModel.setCouponTitle(pageContent.getCouponTitle());
            // couponType must parse as an int. A non-numeric value throws NumberFormatException,
            // which is not caught here and ends the whole mapping.
            couponsModel.setCouponType(Integer.parseInt(couponTypeDesc));
            couponsModel.setCouponName(couponName);
            couponsModel.setCouponStatus(Integer.parseInt(couponStatus));
            // Keeps only the text before the first space of the remark, so "A B" becomes "A". A
            // null remark throws, the exception is caught, and validityPeriod stays null.
            try {
                couponsModel.setValidityPeriod(validityPeriod.split(" ")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            couponsModel.setBetMultiples(String.valueOf(betMultiples));
            // A coupon counts as common when isBetMultiples is 0. The per-category multiples below
            // are copied either way.
            couponsModel.setCommonCoupon(pageContent.getIsBetMultiples() == 0);
            couponsModel.setOneBetMultiples(pageContent.getOneBetMultiples());
            couponsModel.setSportBetMultiples(pageContent.getSportBetMultiples());
            couponsModel.setLiveBetMultiples(pageContent.getLiveBetMultiples());
            couponsModel.setSlotBetMultiples(pageContent.getSlotBetMultiples());
            couponsModel.setDjBetMultiples(pageContent.getDjBetMultiples());
            couponsModel.setLotteryBetMultiples(pageContent.getLotteryBetMultiples());
            couponsModel.setChessBetMultiples(pageContent.getChessBetMultiples());
            // Only a non-empty expire value that parses to 1 marks the coupon as expiring
            // immediately. Empty or null gives false, while a non-numeric value throws.
            couponsModel.setExpireImmediately(!TextUtils.isEmpty(expireImmediately) && Integer.parseInt(expireImmediately) == 1);
            couponsModel.setGiftAmount(giftAmount);
            couponsModel.setPercent(percent);
            couponsModel.setPlatformId(platformId);
            couponsModel.setPlatformName(platformName);
            String mPlatformType = pageContent.getPlatformType();
            couponsModel.setPlatformType(mPlatformType);

            // 优惠券对应的平台类型，逗号分隔
            ArrayList<TransferPlatInfo> platInfoArrayList = new ArrayList<>();
            // A trailing comma is stripped before splitting. For example, "1,3," becomes "1,3",
            // splits into "1" and "3", and adds two entries. A null or empty type leaves the list
            // empty, but it is still set on the model.
            if (!TextUtils.isEmpty(mPlatformType)) {
                if (mPlatformType.contains(",")) {
                    if (mPlatformType.endsWith(",")) {
                        mPlatformType = mPlatformType.substring(0, mPlatformType.length() - 1);
                    }

                    String[] arrayPlatforms = mPlatformType.split(",");
                    for (int i = 0; i < arrayPlatforms.length; i++) {
                        addPlatformByCode(arrayPlatforms[i], platInfoArrayList);
                    }
                } else {
                    // A single code with no comma is looked up as is.
                    addPlatformByCode(mPlatformType, platInfoArrayList);
                }
            }

            couponsModel.setPlatformTypeList(platInfoArrayList);
            // The float minimum is truncated toward zero, so 99.9 becomes 99.
            couponsModel.setMinAmount((int) minAmount);
            // Keeps float formatting, so 100 is stored as "100.0".
            couponsModel.setLimitMoney(String.valueOf(limitMoney));
            float depositAmount = pageContent.getDeposit();
            // The deposit and lowest-out amounts are only set when positive. Otherwise those
            // fields stay null.
            if (depositAmount > 0) {
                couponsModel.setDepositAmount(String.valueOf(depositAmount));
            }

            float leftAmount = pageContent.getLowestOutAmount();
            if (leftAmount > 0) {
                couponsModel.setLeftAmount(String.valueOf(leftAmount));
            }

            couponsModels.add(couponsModel);
        }

        return couponsModels;
    }

    /**
     * Appends one TransferPlatInfo, holding a fixed label and the same code, for each of the codes
     * "0" through "5". Any other code adds nothing, including one with surrounding spaces. strCode
     * must not be null, because switching on a null String throws NullPointerException.
     */
    public static void addPlatformByCode(String strCode, ArrayList<TransferPlatInfo> platInfoArrayList) {
        switch (strCode) {
            case "0":
                platInfoArrayList.add(new TransferPlatInfo("老虎机", "0"));
                break;

            case "1":
                platInfoArrayList.add(new TransferPlatInfo("真人", "1"));
                break;

            case "2":
                platInfoArrayList.add(new TransferPlatInfo("棋牌", "2"));
                break;

            case "3":
                platInfoArrayList.add(new TransferPlatInfo("体育", "3"));
                break;

            case "4":
                platInfoArrayList.add(new TransferPlatInfo("电竞", "4"));
                break;

            case "5":
                platInfoArrayList.add(new TransferPlatInfo("彩票", "5"));
                break;
        }
    }
}
