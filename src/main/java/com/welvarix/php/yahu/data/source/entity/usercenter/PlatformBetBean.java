/*
 * Two-string bean that Android can pass between components as a Parcelable. writeToParcel writes
 * plat_key and then plat_bet, and CREATOR reads them back in that same order through the static
 * helpers.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformBetBean implements Parcelable {
    /**
     * createFromParcel must read in the order writeToParcel writes. If either side were swapped,
     * key "a" with bet "5" would come back as key "5" with bet "a".
     */
    public static final Parcelable.Creator<PlatformBetBean> CREATOR = new Parcelable.Creator<PlatformBetBean>() {
        @Override
        public PlatformBetBean createFromParcel(Parcel parcel) {
            PlatformBetBean bean = new PlatformBetBean();
            PlatformBetBean.setPlatKey(bean, parcel.readString());
            PlatformBetBean.setPlatBet(bean, parcel.readString());
            return bean;
        }

        @Override
        public PlatformBetBean[] newArray(int i) {
            // Returns an array of length i whose slots are all null.
            return new PlatformBetBean[i];
        }
    };
    private String plat_bet;
    private String plat_key;

    /**
     * These static setters take the target bean as an argument, which lets CREATOR fill a fresh
     * bean; they do the same job as the instance setters.
     */
    public static void setPlatBet(PlatformBetBean bean, String str) {
        bean.plat_bet = str;
    }

    public static void setPlatKey(PlatformBetBean bean, String str) {
        bean.plat_key = str;
    }

    @Override
    public int describeContents() {
        // 0 marks that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public String getPlat_bet() {
        return this.plat_bet;
    }

    public String getPlat_key() {
        return this.plat_key;
    }

    public void setPlat_bet(String plat_bet) {
        this.plat_bet = plat_bet;
    }

    public void setPlat_key(String plat_key) {
        this.plat_key = plat_key;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.plat_key);
        parcel.writeString(this.plat_bet);
    }
}
