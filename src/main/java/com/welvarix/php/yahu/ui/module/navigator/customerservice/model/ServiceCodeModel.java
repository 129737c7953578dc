/*
 * Holds one customer-service entry: icon, title, remark, QR code and nickname strings, plus an
 * Integer flag. It implements Parcelable so the entry can be passed through a Parcel.
 * writeToParcel and the Parcel constructor must handle the strings in the same order, and CREATOR
 * is what rebuilds instances from a parcel.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceCodeModel implements Parcelable {

    private String icon;
    private String title;
    private String remark;
    private String qrCode;
    private String nickname;

    /**
     * 是否隐藏"实时聊天"按钮
     */
    private Integer isHideTvRealChat;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String iconUrl) {
        this.icon = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in ServiceCodeModel(Parcel). Swapping two writes
        // would, for example, land the title in remark on the reading side.
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeString(this.qrCode);
        dest.writeString(this.nickname);
    }

    public ServiceCodeModel() {
    }

    public ServiceCodeModel(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.remark = in.readString();
        this.qrCode = in.readString();
        this.nickname = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public static
     * final.
     */
    public static final Parcelable.Creator<ServiceCodeModel> CREATOR = new Parcelable.Creator<ServiceCodeModel>() {
        @Override
        public ServiceCodeModel createFromParcel(Parcel source) {
            return new ServiceCodeModel(source);
        }

        @Override
        public ServiceCodeModel[] newArray(int size) {
            return new ServiceCodeModel[size];
        }
    };
}
