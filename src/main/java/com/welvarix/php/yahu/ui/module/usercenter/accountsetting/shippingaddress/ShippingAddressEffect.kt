/*
 * Sealed, so a when over these two outcomes needs no else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

/**
 * 收货地址页事件：删除或设为默认成功，带上那条地址的 id。
 */
sealed class ShippingAddressEffect {

    data class DeleteSuccess(val id: Int) : ShippingAddressEffect()

    data class SetupDefaultSuccess(val id: Int) : ShippingAddressEffect()
}
