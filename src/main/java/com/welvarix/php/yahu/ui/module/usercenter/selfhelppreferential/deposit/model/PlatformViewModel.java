/*
 * Holds one platform entry for a spinner (code, name, balance, type, selection flag and hint) and
 * moves it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the same seven values in the same order: four strings, the selection byte, the hint
 * text, then the hint byte. Reordering either side shifts every later value. The spinner label is
 * the name, which both getItem and toString return.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvarix.php.yahu.ui.widget.CommonSpinner;

public class PlatformViewModel implements CommonSpinner.CommonSpinnerItem, Parcelable {
    private String code;
    private String name;
    private String balance;
    private String type;

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Each boolean is true for
     * any nonzero byte.
     */
    public PlatformViewModel(Parcel in) {
        code = in.readString();
        name = in.readString();
        balance = in.readString();
        type = in.readString();
        isSelected = in.readByte() != 0;
        hintText = in.readString();
        showHint = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel. newArray only allocates, so
     * every slot starts as null.
     */
    public static final Creator<PlatformViewModel> CREATOR = new Creator<PlatformViewModel>() {
        @Override
        public PlatformViewModel createFromParcel(Parcel in) {
            return new PlatformViewModel(in);
        }

        @Override
        public PlatformViewModel[] newArray(int size) {
            return new PlatformViewModel[size];
        }
    };

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private boolean isSelected;

    public String getHintText() {
        return hintText;
    }

    private String hintText;
    private boolean showHint;

    /**
     * Sets only code and name. Balance, type and hint text stay null, and both flags stay false
     * until their setters run.
     */
    public PlatformViewModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getItem() {
        return name;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(balance);
        dest.writeString(type);
        // Each boolean is written as one byte, 1 or 0, which matches the nonzero check on read.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(hintText);
        dest.writeByte((byte) (showHint ? 1 : 0));
    }
}
