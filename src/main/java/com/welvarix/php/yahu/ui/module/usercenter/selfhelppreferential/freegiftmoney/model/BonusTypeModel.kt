/*
 * Wraps one bonus type string as a CommonSpinner item; getItem returns it unchanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.model

import com.welvarix.php.yahu.ui.widget.CommonSpinner

class BonusTypeModel(val type: String) : CommonSpinner.CommonSpinnerItem {
    override fun getItem(): String {
        return type
    }
}
