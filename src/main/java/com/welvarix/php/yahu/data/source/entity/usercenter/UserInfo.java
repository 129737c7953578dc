/*
 * Holds one user's account profile as a plain data object: flat profile fields plus nested
 * bank-account, SMS-setting and invite-code objects. Gson maps each field by its own name, except
 * the withdrawal-password status, which uses the key tkPassword. Each toString renders its object
 * graph as JSON through Gson. Most accessors read or write a field unchanged. getPhoneCode and
 * isWithdrawalPwdSetup are the two that compute a result: one normalises the dialling prefix and
 * the other turns the status string into a boolean.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfo {

    private String accountNameOne;

    private String accountName;  //开户名

    private String aliasName;


    /**
     * May be null when the data carried no list. getAvailableBankList returns this same list
     * reference, so a caller that adds or removes entries changes this object's state too.
     */
    private List<AvailableBankListBean> availableBankList;  //存款账号


    private String birthday;   //生日


    private String createtime;   //注册时间


    /**
     * Primitive float, so it reads 0 rather than null when the value was never supplied.
     */
    private float credit;  //积分


    private String email;  //邮箱


    private String emailLoginFlag;    //是否登录成功后修改邮件标识 1 需要  0不需要


    private String emailStr;  //邮箱验证码


    private String ext1;   //扩展字段


    private String ext6; //PAY圖標標誌 1 已綁定 0 未綁定


    /**
     * Has a getter but no setter in this class.
     */
    private String fyAccount;


    private String lastLoginIp;  //上次登录ip


    private String lastLoginTime;   //上次登录时间


    private String level;   //会员等级


    private String levelCode;


    private String loginname;   //用户名


    private String pointBalance;   //积分余额


    private String phone;   //手机号码
    /**
     * Defaults to the bare digits 86 with no plus sign. getPhoneCode adds the plus when reading,
     * so this field may hold either form.
     */
    private String phoneCode = "86";

    private String phoneLoginFlag;  //手机验证码登录标识   Y 短信          N 不发短信     A 发邮件

    private String phoneStr;  //手机验证码

    private String qq;

    private String registerIp;






    /**
     * Gson reads and writes this field under the JSON key tkPassword. Renaming the Java field
     * leaves the wire name unchanged, but editing the annotation changes it.
     */
    @SerializedName("tkPassword")
    private String withdrawalPasswordSettingStatus; // 取款密碼设置状态 1 表示未设置   0 表示已设置


    private String wechat;


    private String role;   // 用户角色


    private SmsCustomization smsCustomizationInit;

    private String userAddressNumber;

    /**
     * As an int it defaults to 0, so data that lacks the value reads as not on the list.
     */
    private int usdtWhite; //表示当前用户是否在usdt充值白名单中。1=在  0=不在

    /**
     * Holds one QrCode object, not a collection; the entry list sits inside it as QrCode.list. It
     * is read through getQrcodeBean and has no setter.
     */
    private QrCode qrcodeList;   // 邀请码

    /**
     * The text and numeric VIP level are separate fields with getters only, and nothing in this
     * class keeps them in step.
     */
    private String viplevelText;
    private int viplevel;

    private int questionNumber;


    /**
     * Holds four per-event SMS settings as raw strings. This class stores and returns them without
     * interpreting their values.
     */
    public static class SmsCustomization {

        private String changePassword;  //修改密码

        private String depositExecut; //存款

        private String selfPromotion;  //优惠审核

        private String withdrawalAppliy; //取款申请

        public String getChangePassword() {
            return changePassword;
        }

        public String getDepositExecut() {
            return depositExecut;
        }

        public String getSelfPromotion() {
            return selfPromotion;
        }

        public String getWithdrawalAppliy() {
            return withdrawalAppliy;
        }

        public void setChangePassword(String changePassword) {
            this.changePassword = changePassword;
        }

        public void setDepositExecut(String depositExecut) {
            this.depositExecut = depositExecut;
        }

        public void setSelfPromotion(String selfPromotion) {
            this.selfPromotion = selfPromotion;
        }

        public void setWithdrawalAppliy(String withdrawalAppliy) {
            this.withdrawalAppliy = withdrawalAppliy;
        }
    }

    /**
     * Invite-code block with recommendCode, the startTime and entTime strings, topic title and
     * content, remark, nickname and a list of ListBean entries. It exposes getters only.
     */
    public static class QrCode {

        private String entTime;
        private String nickname;
        private String recommendCode;
        private String remark;
        private String startTime;
        private String topicContent;
        private String topicTitle;
        private List<ListBean> list;

        public String getEntTime() {
            return entTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public String getRemark() {
            return remark;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        @Override
        public String toString() {
            // Serializes the whole block, nested list included, with a fresh Gson instance on each
            // call. Under Gson's default settings, null fields are left out.
            return new Gson().toJson(this);
        }

        /**
         * One entry in the invite-code list: five string fields exposed through getters only.
         */
        public static class ListBean {

            private String address;
            private String avatar;
            private String flag;
            private String remark;
            private String title;

            public String getAddress() {
                return address;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFlag() {
                return flag;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * One bank account the user can choose. It holds bank and location names and ids plus bgImg,
     * color and icon strings; every value is a string and may be null.
     */
    public static class AvailableBankListBean {

        private String address;
        private String addtime;
        private String bankaddress;
        private String bankname;
        private String bankno;
        private String bgImg;
        private String cityId;
        private String cityName;
        private String color;
        private String familyName;
        private String icon;
        private String provinceId;
        private String provinceName;

        public String getAddress() {
            return address;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getBankaddress() {
            return bankaddress;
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

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getColor() {
            return color;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getIcon() {
            return icon;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setBankaddress(String bankaddress) {
            this.bankaddress = bankaddress;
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

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        @Override
        public String toString() {
            // Returns only the account number, not the whole bean. Anything that renders this
            // object through toString sees just bankno, and gets null when bankno is unset.
            return bankno;
        }
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNameOne() {
        return accountNameOne;
    }

    public String getAliasName() {
        return aliasName;
    }

    public List<AvailableBankListBean> getAvailableBankList() {
        return availableBankList;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreatetime() {
        return createtime;
    }

    public float getCredit() {
        return credit;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailLoginFlag() {
        return emailLoginFlag;
    }

    public String getEmailStr() {
        return emailStr;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt6() {
        return ext6;
    }

    public String getFyAccount() {
        return fyAccount;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Adds a plus sign only when the stored code is non-empty and has no plus anywhere. For
     * example, the default 86 comes back as +86, and +852 is returned unchanged. Null or an empty
     * string is returned as it is.
     */
    public String getPhoneCode() {
        if (!TextUtils.isEmpty(phoneCode) && !phoneCode.contains("+")) {
            return "+" + phoneCode;
        }

        return phoneCode;
    }

    public String getPhoneLoginFlag() {
        return phoneLoginFlag;
    }

    public String getPhoneStr() {
        return phoneStr;
    }

    public String getPointBalance() {
        return pointBalance;
    }

    public String getQq() {
        return qq;
    }

    /**
     * Returns the object held in qrcodeList, which is null when the data carried no invite-code
     * block.
     */
    public QrCode getQrcodeBean() {
        return qrcodeList;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public String getRole() {
        return role;
    }

    public SmsCustomization getSmsCustomizationInit() {
        return smsCustomizationInit;
    }

    public int getUsdtWhite() {
        return usdtWhite;
    }

    public String getUserAddressNumber() {
        return userAddressNumber;
    }

    public int getViplevel() {
        return viplevel;
    }

    public String getViplevelText() {
        return viplevelText;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Returns the raw status string; isWithdrawalPwdSetup gives the boolean reading.
     */
    public String getWithdrawalPasswordSettingStatus() {
        return withdrawalPasswordSettingStatus;
    }

    /**
     * True only for the exact string 0. TextUtils.equals copes with null, so null, 1, an empty
     * string or a padded value all give false.
     */
    public boolean isWithdrawalPwdSetup() {
        return TextUtils.equals("0", withdrawalPasswordSettingStatus);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNameOne(String accountNameOne) {
        this.accountNameOne = accountNameOne;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAvailableBankList(List<AvailableBankListBean> availableBankList) {
        this.availableBankList = availableBankList;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailLoginFlag(String emailLoginFlag) {
        this.emailLoginFlag = emailLoginFlag;
    }

    public void setEmailStr(String emailStr) {
        this.emailStr = emailStr;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stored exactly as given; the plus sign is added later by getPhoneCode, not here.
     */
    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneLoginFlag(String phoneLoginFlag) {
        this.phoneLoginFlag = phoneLoginFlag;
    }

    public void setPhoneStr(String phoneStr) {
        this.phoneStr = phoneStr;
    }

    public void setPointBalance(String pointBalance) {
        this.pointBalance = pointBalance;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSmsCustomizationInit(SmsCustomization smsCustomizationInit) {
        this.smsCustomizationInit = smsCustomizationInit;
    }

    public void setUsdtWhite(int usdtWhite) {
        this.usdtWhite = usdtWhite;
    }

    public void setUserAddressNumber(String userAddressNumber) {
        this.userAddressNumber = userAddressNumber;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWithdrawalPasswordSettingStatus(String withdrawalPasswordSettingStatus) {
        this.withdrawalPasswordSettingStatus = withdrawalPasswordSettingStatus;
    }

    @Override
    public String toString() {
        // Renders every field with a new Gson instance, nested beans and lists included. The
        // withdrawal status appears under tkPassword, and Gson's defaults omit null fields.
        return new Gson().toJson(this);
    }

}
