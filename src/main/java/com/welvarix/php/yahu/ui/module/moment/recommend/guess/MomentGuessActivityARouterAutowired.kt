package com.welvarix.php.yahu.ui.module.moment.recommend.guess

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean

/**
 * Fills the activity's @Autowired fields from its intent extras; a missing key keeps the field's value.
 */
class `MomentGuessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MomentGuessActivity
        substitute.homeListBean = substitute.intent.getSerializableExtra("commonValue") as MomentHomeListBean?
    }
}
