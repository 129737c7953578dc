/*
 * Copies a title string and two Parcelable models from the target fragment's arguments onto its
 * fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `QuestionDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws for a null target or for any other type.
        val substitute = target as QuestionDetailFragment
        // The current title is the default, returned when the key is absent or holds null.
        substitute.title = substitute.arguments!!.getString("title", substitute.title)
        // An absent key returns null and replaces whatever subModel held. The same is true for
        // detailModel on the next line.
        substitute.subModel = substitute.arguments!!.getParcelable<QuestionMainModel.ListBean>("subModel")
        substitute.detailModel = substitute.arguments!!.getParcelable<QuestionDetailModel>("detailModel")
    }
}
