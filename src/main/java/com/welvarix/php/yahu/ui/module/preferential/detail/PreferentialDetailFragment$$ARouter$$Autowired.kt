/*
 * Fills PreferentialDetailFragment's detailId from the fragment's arguments when injection is
 * called on it. The target must be that fragment.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PreferentialDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PreferentialDetailFragment
        // The "id" entry from the arguments is read as an Int, and the current detailId (0 by
        // default) is kept when the key is absent. The arguments must be non-null, because the !!
        // throws otherwise.
        substitute.detailId = substitute.arguments!!.getInt("id", substitute.detailId)
    }
}
