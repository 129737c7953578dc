/*
 * ARouter calls inject with a MatchListFragment, and the marketsRequest property is filled from
 * that fragment's existing arguments Bundle.
 */
package com.norvonor.sport.ui.pages.matches

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "marketsRequest" argument into [MatchListFragment].
 */
class `MatchListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as MatchListFragment
        // The !! throws when the fragment has no arguments, while a Bundle without the key yields
        // null.
        substitute.marketsRequest = substitute.arguments!!.getSerializable("marketsRequest")
            }


}
