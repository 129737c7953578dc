/*
 * Carries one appeal's status record, all as strings, and implements Parcelable so it can pass
 * between Android components in a Bundle or Intent. The Parcel constructor and writeToParcel must
 * handle the same nine fields in the same order, because a Parcel is read back strictly in write
 * order.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

import android.os.Parcel;
import android.os.Parcelable;

public class AppealCheckResponse implements Parcelable {
    public String id;//	主键
    public String loginName;//	用户名
    public String appealType;//	申诉类型
    public String status;//	申诉状态
    public String createTimeStr;//	创建时间
    public String updateTimeStr;//	更新时间
    public String googleStatus;//谷歌验证状态；0=未通过，1=已通过
    public String phoneStatus;//手机验证状态；0=未通过，1=已通过
    public String emailStatus;//邮箱验证状态；0=未通过，1=已通过

    public AppealCheckResponse(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value.
     */
    public AppealCheckResponse(Parcel in) {
        id = in.readString();
        loginName = in.readString();
        appealType = in.readString();
        status = in.readString();
        createTimeStr = in.readString();
        updateTimeStr = in.readString();
        googleStatus = in.readString();
        phoneStatus = in.readString();
        emailStatus = in.readString();
    }

    /**
     * Required by the Parcelable contract. Android calls createFromParcel to rebuild an instance
     * and newArray to allocate typed arrays.
     */
    public static final Creator<AppealCheckResponse> CREATOR = new Creator<AppealCheckResponse>() {
        @Override
        public AppealCheckResponse createFromParcel(Parcel in) {
            return new AppealCheckResponse(in);
        }

        @Override
        public AppealCheckResponse[] newArray(int size) {
            return new AppealCheckResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(loginName);
        dest.writeString(appealType);
        dest.writeString(status);
        dest.writeString(createTimeStr);
        dest.writeString(updateTimeStr);
        dest.writeString(googleStatus);
        dest.writeString(phoneStatus);
        dest.writeString(emailStatus);
    }
}
