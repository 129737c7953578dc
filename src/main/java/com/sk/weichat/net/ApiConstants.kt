/*
 * Collects the relative endpoint paths that ApiService passes to Retrofit annotations, plus values
 * for a TXT record lookup. The CIPHER constants are encoded strings that nothing in this object
 * decodes, so they must be decoded before use.
 */
package com.sk.weichat.net

object ApiConstants {

    /**
     * There is no leading slash, so Retrofit resolves each path under the base URL's path.
     */
    const val REGISTER = "user/register/v1"
    const val LOGIN = "user/login/v1"
    const val LOGIN_SMS = "user/smsLogin"// 短信登录
    const val SEND_SMS_V1 = "basic/randcode/sendSms/v1"
    const val VALIDATE_SMS_CODE = "basic/validateSmsCode"
    const val GET_LOGIN_CODE = "auth/getLoginCode"
    const val GET_LOGIN_PRIVATE_KEY = "authkeys/getLoginPrivateKey"
    const val UPLOAD_LOGIN_KEY = "authkeys/uploadLoginKey"
    const val BASIC_CONFIG = "config"
    const val VERIFY_LABEL = "verify/label"

    // 操作日志上报
    const val LOG_REPORT = "saveActionLogs"

    const val ALI_ACCESS_KEY_ID = "YOUR_ALI_ACCESS_KEY_ID"
    const val ALI_ACCESS_KEY_SECRET_CIPHER = "pdHhiCutW665caLtJnfj8O98MLo4FtwMyQNTYbl62h1MrpC6Zv4LqvqZwO1+57xS"
    const val ALI_ACCOUNT_ID = "YOUR_ALI_ACCOUNT_ID"
    const val ALI_RECORD_TYPE = "TXT"

    const val ALI_DOMAIN_NAME_CIPHER = "SyI47bW2cgP7U7ryQf23EmrLLf1oo/tjbTBMHj8gY1A="
}
