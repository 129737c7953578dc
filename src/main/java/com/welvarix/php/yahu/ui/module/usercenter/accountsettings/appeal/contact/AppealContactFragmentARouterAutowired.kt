/*
 * Copies the "info" Parcelable from an AppealContactFragment's arguments bundle into its info
 * field when inject is called with that fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppealContactFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Requires an AppealContactFragment with a non-null arguments bundle; otherwise the cast or
     * the !! throws.
     */
    override fun inject(`object`: Any?) {
        //SerializationService是ARouter的API接口类
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AppealContactFragment

        //参数获取
        //通过substitute.getArguments()获取参数bundle
        substitute.info =
            substitute.arguments!!.getParcelable("info")
    }

}
