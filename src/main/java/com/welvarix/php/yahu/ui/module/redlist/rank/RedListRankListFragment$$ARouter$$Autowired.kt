/*
 * Copies the "index" argument into the tabIndex of RedListRankListFragment during ARouter
 * injection.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `RedListRankListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RedListRankListFragment
    // arguments!! throws if the fragment has no Bundle, while a Bundle without "index" leaves
    // tabIndex unchanged.
    substitute.tabIndex = substitute.arguments!!.getInt("index", substitute.tabIndex)
  }
}
