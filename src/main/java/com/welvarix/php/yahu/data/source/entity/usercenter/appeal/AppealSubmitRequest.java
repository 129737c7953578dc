package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

import java.io.Serializable;

/**
 * Which verification fields matter depends on appealType. The numbers in validateType change
 * meaning with appealType, as listed below. Unused fields stay null.
 */
public class AppealSubmitRequest implements Serializable {
    public String accountName;//	用户名
    public String phone;//手机号
    public String photo1;
    public String photo2;
    public String photo3;
    public String smsCode;//	短信验证码
    public String emailCode ;//	邮件验证码
    public String validateType;//	验证方式 验证方式 1邮箱 2短信 3谷歌。当appealType=1 时:1邮箱（）2邮箱2 3短信（） 4短信2 当appealType =2 时：1邮箱 2短信 3谷歌。当appealType= 3时：1邮箱 2短信。
    public String appealType;//	1手机验证申诉关闭 2谷歌验证申诉关闭 3邮件验证申诉关闭 4更改绑定取款银行卡  5更改绑定钱包地址
    public String banNo;
    public String unBankNo;
    public String withdrawType;
    public String contactNumber;//	联系电话
    public String email;//邮箱
    public String newEmail;//	新邮箱
    public String newPhone;//	新的手机号码
    public String newPayPassword;//	新的取款密码
}
