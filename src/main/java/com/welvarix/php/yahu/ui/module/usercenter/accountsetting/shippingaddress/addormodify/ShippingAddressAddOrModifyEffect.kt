/*
 * One-shot events sent to the add-or-modify screen, here only a finished save.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify

sealed class ShippingAddressAddOrModifyEffect {
    data object SaveSuccess : ShippingAddressAddOrModifyEffect()
}
