/*
 * Holds integer result codes as compile-time constants. CODE_SUCCESS is 1 and CODE_ERROR is 0, and
 * every other value is a distinct six- or seven-digit number, so callers match them by equality.
 */
package com.sk.weichat.net

/**
 * Description  服务器返回状态码
 */
object ServerCode {
    /** 成功 */
    const val CODE_SUCCESS = 1

    /** http请求正常，错误码非业务错误的错误码 */
    const val CODE_ERROR = 0

    /**参数格式错误*/
    const val CODE_ARGUMENT_ERROR1 = 1010101

    /**参数下级错误*/
    const val CODE_ARGUMENT_ERROR2 = 1010102

    // 10110, "验证不成功，请重新验证", "Verification unsuccessful, please retry"
    const val CODE_VERIFY_FAILURE = 10110

    // 1020101, "内部错误"
    const val CODE_INTERNAL_ERROR = 1020101

    // 1030101, "无登录令牌"
    const val CODE_NO_TOKEN = 1030101

    // 1030102, "无效传输令牌"
    const val CODE_TOKEN_ERROR = 1030102

    const val CODE_LOGIN_TOKEN_INVALID = 1030112
    const val CODE_LOGIN_INNER_ACCOUNT_AUTO_LOGIN_INVALID = 1030113

    // 1040101, "账号不存在或密码错误"
    const val CODE_ACCOUNT_NOT_EXIST = 1040101

    const val CODE_LOGIN_IP_INVALID = 1040318

    const val CODE_ACCOUNT_ERROR = 1040102

    const val CODE_QR_KEY_INVALID = 1040204

    const val CODE_THIRD_NO_EXISTS  = 1040306

    const val CODE_THIRD_NO_PHONE  = 1040305

    const val CODE_ACCOUNT_LOOK   = 1040304

    /**
     * The 4-times code is numerically greater than the 5-times one (1040113 vs 1040112), so no
     * ordering check can infer the attempt count.
     */
    const val CODE_ACCOUNT_PWD_WRONG_4_TIMES  = 1040113

    const val CODE_ACCOUNT_PWD_WRONG_5_TIMES  = 1040112



    /**
     * 依赖 CODE_AUTH_LOGIN_SUCCESS 登录成功
     * 依赖 CODE_AUTH_LOGIN_FAILED_2 需要短信动态密码认证
     * 依赖 CODE_AUTH_LOGIN_FAILED_3 需要安全验证
     * 依赖 CODE_AUTH_LOGIN_FAILED_1 用户已锁定
     */

    const val CODE_AUTH_LOGIN_SUCCESS = 101987

    /**
     * The auth login codes are not ordered: success 101987, failed 1 101988, failed 2 101986,
     * failed 3 101982; compare by constant, not by range.
     */
    const val CODE_AUTH_LOGIN_FAILED_1 = 101988

    const val CODE_AUTH_LOGIN_FAILED_2 = 101986

    const val CODE_AUTH_LOGIN_FAILED_3 = 101982

}
