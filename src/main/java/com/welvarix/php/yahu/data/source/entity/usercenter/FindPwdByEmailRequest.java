/*
 * Carries the fields of a password recovery request by email: address, login name, validation
 * code, type, plus newpwd and passwords strings. Three constructors fill different subsets and
 * leave the rest null, with setters for later changes. As a Parcelable it writes all six strings
 * to a Parcel and rebuilds itself from one through CREATOR, which needs the write and read order
 * to match.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class FindPwdByEmailRequest implements Parcelable{

    private String email;

    private String loginName;

    private String validateCode;

    private String type;
    private String newpwd;
    private String passwords;

    public FindPwdByEmailRequest(String email, String loginName, String validateCode) {
        this.email = email;
        this.loginName = loginName;
        this.validateCode = validateCode;
    }

    public FindPwdByEmailRequest(String email, String loginName, String validateCode, String type) {
        this.email = email;
        this.loginName = loginName;
        this.validateCode = validateCode;
        this.type = type;
    }

    public FindPwdByEmailRequest(String email, String validateCode) {
        this.email = email;
        this.validateCode = validateCode;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getEmail() { return email; }

    public String getLoginName() { return loginName; }

    public String getValidateCode() { return validateCode; }

    public String getType() { return type; }

    public String getNewpwd() { return newpwd; }

    public String getPasswords() { return passwords; }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is email, loginName, validateCode, type, newpwd, passwords; the Parcel
     * constructor reads in the same order, and any change must be made in both or values shift
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(loginName);
        dest.writeString(validateCode);
        dest.writeString(type);
        dest.writeString(newpwd);
        dest.writeString(passwords);
    }

    /**
     * Android uses this to unparcel: createFromParcel delegates to the Parcel constructor and
     * newArray allocates arrays of this type.
     */
    public static final Creator<FindPwdByEmailRequest> CREATOR = new Creator<FindPwdByEmailRequest>() {
        @Override
        public FindPwdByEmailRequest createFromParcel(Parcel in) {
            return new FindPwdByEmailRequest(in);
        }

        @Override
        public FindPwdByEmailRequest[] newArray(int size) {
            return new FindPwdByEmailRequest[size];
        }
    };

    /**
     * Null strings written by writeString come back as null from readString, so unset fields
     * survive the round trip.
     */
    public FindPwdByEmailRequest(Parcel in) {
        email = in.readString();
        loginName = in.readString();
        validateCode = in.readString();
        type = in.readString();
        newpwd = in.readString();
        passwords = in.readString();
    }
}
