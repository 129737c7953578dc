/*
 * Integer codes 0 through 6 for a user's login and session state, kept as compile-time constants
 * that callers compare directly.
 */
package com.sk.weichat.helper

/**
 * 选择用户状态判断预处理
 */
object UserStatus {


    /**
     *  用户未登录
     */
    const val STATUS_NO_USER = 0

    const val STATUS_USER_SIMPLE_TELEPHONE = 1

    const val STATUS_USER_TOKEN_OVERDUE = 2

    const val STATUS_USER_NO_UPDATE = 3

    /**
     *  Token发生变化
     */
    const val STATUS_USER_TOKEN_CHANGE = 4

    /**
     *  用户登录完全成功
     */
    const val STATUS_USER_FULL = 5

    /**
     * Code 6 comes after STATUS_USER_FULL, so a higher value alone does not mean a more complete
     * login.
     */
    const val STATUS_USER_VALIDATION = 6
}
