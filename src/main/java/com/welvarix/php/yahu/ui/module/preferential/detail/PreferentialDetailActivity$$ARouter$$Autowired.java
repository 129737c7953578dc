/*
 * Copies the launching intent's "id" int extra into PreferentialDetailActivity.preferentialId,
 * keeping the field's current value as the default when the extra is absent.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreferentialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type.
    PreferentialDetailActivity substitute = (PreferentialDetailActivity)target;
    substitute.preferentialId = substitute.getIntent().getIntExtra("id", substitute.preferentialId);
  }
}
