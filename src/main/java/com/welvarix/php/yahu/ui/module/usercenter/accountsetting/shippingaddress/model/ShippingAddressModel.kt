package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 收货地址列表项：type 0 是一条已保存的地址，type 1 是列表末尾的"添加地址"项。
 * Passed whole to the edit page, so it is Serializable.
 */
class ShippingAddressModel(override val itemType: Int) : MultiItemEntity, Serializable {
    var id: Int = 0
    var name: String? = null
    var phone: String? = null
    var area: String? = null
    var detail: String? = null
    var isDefault: Boolean = false
}
