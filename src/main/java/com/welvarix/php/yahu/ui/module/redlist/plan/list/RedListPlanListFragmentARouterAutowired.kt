/*
 * Reads the leagueId and matchId strings from a RedListPlanListFragment's arguments into fields of
 * the same names.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `RedListPlanListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target class throws ClassCastException here.
        val substitute = target as RedListPlanListFragment
        // arguments!! throws without a bundle; getString falls back to the field for an absent key
        // or an explicit null.
        substitute.leagueId = substitute.arguments!!.getString("leagueId", substitute.leagueId)
        substitute.matchId = substitute.arguments!!.getString("matchId", substitute.matchId)
    }
}
