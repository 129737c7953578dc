/*
 * Copies PhoneSubSettingFragment's route arguments into its fields. "mode", "account" and
 * "isToSetWithdrawalPwd" go to the fields of the same names with fallbacks, and "momentOperate" is
 * read as a Serializable.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `PhoneSubSettingFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PhoneSubSettingFragment
        substitute.mode = substitute.arguments!!.getInt("mode", substitute.mode)
        substitute.account = substitute.arguments!!.getString("account", substitute.account)
        substitute.isToSetWithdrawalPwd = substitute.arguments!!.getBoolean("isToSetWithdrawalPwd", substitute.isToSetWithdrawalPwd)
        // Unlike the lines above, this has no fallback: a missing key sets momentOperate to null,
        // and a Serializable of another type makes the cast throw.
        substitute.momentOperate = substitute.arguments!!.getSerializable("momentOperate") as MomentOperateType?
    }
}
