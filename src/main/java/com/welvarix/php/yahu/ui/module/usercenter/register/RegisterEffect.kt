package com.welvarix.php.yahu.ui.module.usercenter.register

/**
 * 注册模块 Effect
 */
sealed class RegisterEffect {
    /** 显示注册表单 */
    data class ShowRegisterForm(val needVerifyPhone: Boolean) : RegisterEffect()

    /** 注册成功 */
    data class RegisterSuccess(val loginName: String) : RegisterEffect()

    /** 登录成功 */
    data object LoginSuccess : RegisterEffect()
}
