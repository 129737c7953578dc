/*
 * Copies the "id" int extra of the launching intent into FageBroadcastActivity.broadcastId when
 * ARouter injects that activity.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FageBroadcastActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null 

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute: com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastActivity =
        target as com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastActivity
    // The field's current value is the fallback, so without an "id" extra broadcastId keeps -1.
    substitute.broadcastId = substitute.getIntent().getIntExtra("id", substitute.broadcastId)
  }
}
