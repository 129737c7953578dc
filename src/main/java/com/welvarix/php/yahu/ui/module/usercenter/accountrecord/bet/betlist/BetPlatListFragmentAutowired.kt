/*
 * Copies the fragment's arguments into its autowired fields when ARouter injects a
 * BetPlatListFragment. The platform bean is read as a Serializable under "commonValue", and the
 * two times are read as strings.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean

class `BetPlatListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BetPlatListFragment
        // arguments!! throws if the fragment has no arguments. Missing time keys keep the fields'
        // current values as defaults.
        substitute.betListBean = substitute.arguments!!.getSerializable("commonValue") as BetListBean?
        substitute.startTime = substitute.arguments!!.getString("startTime", substitute.startTime)
        substitute.endTime = substitute.arguments!!.getString("endTime", substitute.endTime)
    }
}
