/*
 * Copies "position" as an int and "depositList" as a serializable list from the target fragment's
 * arguments onto its fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `ChooseVirtualDepositFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws for a null target or for any other type.
        val substitute = target as ChooseVirtualDepositFragment
        // The field's current value is the default, so a missing key leaves position unchanged.
        substitute.position = substitute.arguments!!.getInt("position", substitute.position)
        // The cast checks only that the object is an ArrayList, not its elements, so a wrong
        // element type fails later, where an element is read as DepositListModel. An absent key
        // sets the list to null.
        @Suppress("UNCHECKED_CAST")
        substitute.depositList = substitute.arguments!!.getSerializable("depositList") as ArrayList<DepositListModel>?
    }
}
