package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

/**
 * Public fields set directly by callers; any left unset stay null, or 0 for withdrawType.
 */
public class BindBankCardRequestNew {
    //提现类型
    public int withdrawType;
    //银行卡
    public String bankno;
    //真实姓名
    public String realName;
    //手机号
    public String phone;
    //身份证号
    public String idNum;
    //邮箱
    public String email;
    //退款声明
    public String withdrawProtocol;
    //文件
    public String files;
    //登录账号
    public String loginname;
    //手机验证码
    public String smsCode;
    //手机滑块验证码
    public String phoneCode;
    //邮箱验证码
    public String emailCode;
    //银行名称
    public String bankname;
}
