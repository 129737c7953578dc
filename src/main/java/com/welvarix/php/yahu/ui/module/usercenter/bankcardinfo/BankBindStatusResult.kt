package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

import androidx.annotation.IdRes
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel

/**
 * 绑定状态回调
 * @param isBindBefore true: 绑定前的回调, false: 绑定后的回调
 * @param model 当前绑定类型的model
 * @param viewId 点击的btn的id
 */
data class BankBindStatusResult(val isBindBefore: Boolean, val model: BankListTypeModel, @IdRes val viewId: Int)
