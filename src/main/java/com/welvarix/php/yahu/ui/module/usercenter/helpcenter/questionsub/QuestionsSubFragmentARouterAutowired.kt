/*
 * Copies the "model" Parcelable from the fragment's arguments into
 * QuestionsSubFragment.questionModel, following ARouter's ISyringe contract.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel

class `QuestionsSubFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QuestionsSubFragment
        // This throws if the target has no arguments bundle; a missing key only leaves the field
        // null.
        substitute.questionModel = substitute.arguments!!.getParcelable<QuestionMainModel>("model")
    }
}
