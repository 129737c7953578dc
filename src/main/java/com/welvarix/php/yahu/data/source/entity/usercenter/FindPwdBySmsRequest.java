/*
 * Carries the fields of a password recovery request by phone: phone, phone code, login name,
 * validation code, type, newpwd and passwords. The constructors fill phone, login name, validation
 * code and type in different subsets; phoneCode is set only through setPhoneCode. As a Parcelable
 * it writes seven strings and reads them back in the same order through the Parcel constructor
 * that CREATOR calls.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class FindPwdBySmsRequest implements Parcelable{

    private String phone;
    private String phoneCode;
    private String loginName;
    private String validateCode;

    private String type;
    private String newpwd;
    private String passwords;

    /**
     * Reads phone, phoneCode, loginName, validateCode, type, newpwd, passwords, matching
     * writeToParcel; reordering either side shifts values into the wrong fields.
     */
    public FindPwdBySmsRequest(Parcel in) {
        phone = in.readString();
        phoneCode = in.readString();
        loginName = in.readString();
        validateCode = in.readString();
        type = in.readString();
        newpwd = in.readString();
        passwords = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<FindPwdBySmsRequest> CREATOR = new Creator<FindPwdBySmsRequest>() {
        @Override
        public FindPwdBySmsRequest createFromParcel(Parcel in) {
            return new FindPwdBySmsRequest(in);
        }

        @Override
        public FindPwdBySmsRequest[] newArray(int size) {
            return new FindPwdBySmsRequest[size];
        }
    };

    public FindPwdBySmsRequest(String phone, String loginName, String validateCode) {
        this.phone = phone;
        this.loginName = loginName;
        this.validateCode = validateCode;
    }

    public FindPwdBySmsRequest(String phone, String loginName, String validateCode, String type) {
        this.phone = phone;
        this.loginName = loginName;
        this.validateCode = validateCode;
        this.type = type;
    }

    /**
     * The two-argument form leaves loginName, type and the password fields null; writeString and
     * readString carry those nulls through.
     */
    public FindPwdBySmsRequest(String phone, String validateCode) {
        this.phone = phone;
        this.validateCode = validateCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public void setPasswords(String passwords) {
        this.passwords = passwords;
    }

    public String getPhone() { return phone; }

    public String getLoginName() { return loginName; }

    public String getValidateCode() { return validateCode; }

    public String getType() { return type; }

    public String getNewpwd() { return newpwd; }

    public String getPasswords() { return passwords; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * phoneCode is written second even though no constructor sets it, so a null there round-trips
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(phoneCode);
        dest.writeString(loginName);
        dest.writeString(validateCode);
        dest.writeString(type);
        dest.writeString(newpwd);
        dest.writeString(passwords);
    }
}
