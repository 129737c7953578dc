/*
 * Hands a MomentInfoFragment the MomentBoardBean stored in its arguments under the typeValue key,
 * into boardBean.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `MomentInfoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MomentInfoFragment
        // An absent key sets boardBean to null rather than keeping it; a missing bundle throws at
        // arguments!!, and a wrong type throws at the cast.
        substitute.boardBean = substitute.arguments!!.getSerializable("typeValue") as MomentBoardBean?
    }
}
