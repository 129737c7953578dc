/*
 * Copies the "id" route argument from the fragment's arguments bundle into
 * FageBroadcastFragment.pageId, once a SerializationService has been looked up through ARouter.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FageBroadcastFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as FageBroadcastFragment
        val bundle: Bundle? = target.arguments
        // With no "id" key, getInt returns the current pageId, so the field's initial -1 is kept.
        target.pageId = bundle!!.getInt("id", target.pageId)
    }
}
