/*
 * Android Parcelable holder for one bank card: number, bank name, icon, background image and a
 * flag, rebuilt from a Parcel on the receiving side. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order. CREATOR is the entry point the platform uses to
 * recreate instances.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardBean implements Parcelable {
    /**
     * Required by Parcelable: createFromParcel rebuilds one card through the Parcel constructor,
     * and newArray sizes typed arrays.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel source) {
            return new BankCardBean(source);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    private String bankno;
    private String bankname;
    public String displayCardNumber;
    private String icon;

    private String bgImg;
    /**
     * 是否不应该核对姓名
     */
    private boolean notAccountName;

    public BankCardBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: bankno, bankname, icon, bgImg, then the
     * flag byte. Reordering either side shifts values into the wrong fields.
     */
    public BankCardBean(Parcel in) {
        bankno = in.readString();
        bankname = in.readString();
        icon = in.readString();
        bgImg = in.readString();
        // Any non-zero byte reads as true; writeToParcel emits 1 for true and 0 for false.
        notAccountName = in.readByte() != 0;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankno() {
        return bankno;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isNotAccountName() {
        return notAccountName;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNotAccountName(boolean notAccountName) {
        this.notAccountName = notAccountName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankno);
        dest.writeString(bankname);
        dest.writeString(icon);
        dest.writeString(bgImg);
        dest.writeByte(notAccountName ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns 0 because the parcel carries only strings and one byte, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
