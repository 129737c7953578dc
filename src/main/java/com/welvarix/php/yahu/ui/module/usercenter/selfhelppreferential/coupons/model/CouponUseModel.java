/*
 * Carries one coupon-use entry between Android components as a Parcelable: a deposit flag, a
 * platform name and code, and one or two amount strings. Every field except amountTwo is fixed at
 * construction, and the four-argument constructor leaves amountTwo null. writeToParcel and the
 * Parcel constructor must keep the same field order, because Parcel reads values back by position.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponUseModel implements Parcelable {

    /**
     * Android looks up this field by name when unparcelling. It rebuilds instances through the
     * Parcel constructor.
     */
    public static final Creator<CouponUseModel> CREATOR = new Creator<CouponUseModel>() {
        @Override
        public CouponUseModel createFromParcel(Parcel in) {
            return new CouponUseModel(in);
        }

        @Override
        public CouponUseModel[] newArray(int size) {
            return new CouponUseModel[size];
        }
    };
    private final boolean isDepositCoupon;
    private final String platName;
    private final String platCode;
    private final String amountOne;
    private String amountTwo;

    public CouponUseModel(boolean isDepositCoupon, String platName, String platCode, String amountOne) {
        this.isDepositCoupon = isDepositCoupon;
        this.platName = platName;
        this.platCode = platCode;
        this.amountOne = amountOne;
    }

    public CouponUseModel(boolean isDepositCoupon, String platName, String platCode, String amountOne, String amountTwo) {
        this.isDepositCoupon = isDepositCoupon;
        this.platName = platName;
        this.platCode = platCode;
        this.amountOne = amountOne;
        this.amountTwo = amountTwo;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: flag byte, platName, platCode,
     * amountOne, amountTwo. Any nonzero byte means a deposit coupon.
     */
    public CouponUseModel(Parcel in) {
        isDepositCoupon = in.readByte() != 0;
        platName = in.readString();
        platCode = in.readString();
        amountOne = in.readString();
        amountTwo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmountOne() {
        return amountOne;
    }

    public String getAmountTwo() {
        return amountTwo;
    }

    public String getPlatCode() {
        return platCode;
    }

    public String getPlatName() {
        return platName;
    }

    public boolean isDepositCoupon() {
        return isDepositCoupon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte of 1 or 0.
        dest.writeByte((byte) (isDepositCoupon ? 1 : 0));
        dest.writeString(platName);
        dest.writeString(platCode);
        dest.writeString(amountOne);
        dest.writeString(amountTwo);
    }
}
