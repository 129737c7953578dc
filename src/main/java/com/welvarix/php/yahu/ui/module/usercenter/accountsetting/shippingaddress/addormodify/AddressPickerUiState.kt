/*
 * Holds the three-level address picker lists (provinces, city names per province, area names per
 * city) and whether they were loaded.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify

import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.AddressJsonBean

data class AddressPickerUiState(
    val options1Items: ArrayList<AddressJsonBean>? = null,
    val options2Items: ArrayList<ArrayList<String>>? = null,
    val options3Items: ArrayList<ArrayList<ArrayList<String>>>? = null,
    val parseDataSuccess: Boolean = false,
)
