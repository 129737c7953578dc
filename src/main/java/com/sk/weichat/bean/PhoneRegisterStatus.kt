package com.sk.weichat.bean

/**
 * 根据接口判断手机是否可用和是否已经注册过。
 * @param isAvailable 是否可用 1.可用
 * @param isRegister 是否已注册 1.已注册
 */
data class PhoneRegisterStatus(
    val isAvailable: Int,
    val isRegister: Int? = null

) {
    /** 是否已注册：isRegister 为 1 */
    fun isRegistered(): Boolean {
        // A null isRegister counts as not registered, as does any value other than 1.
        return isRegister != null && isRegister == 1
    }

    /** 手机号是否可用：isAvailable 为 1 */
    fun isSMSValid(): Boolean {
        return isAvailable == 1
    }


}
