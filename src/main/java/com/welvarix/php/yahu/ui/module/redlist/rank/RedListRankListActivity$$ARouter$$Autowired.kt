/*
 * Fills the tabIndex of RedListRankListActivity from its launch intent when ARouter injects it.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `RedListRankListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RedListRankListActivity
    // The current tabIndex is the default, so a missing "index" extra keeps 0; the cast throws for
    // any other target type.
    substitute.tabIndex = substitute.intent.getIntExtra("index", substitute.tabIndex)
  }
}
