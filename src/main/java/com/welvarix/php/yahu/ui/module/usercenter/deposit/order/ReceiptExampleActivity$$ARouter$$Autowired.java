/*
 * Fills ReceiptExampleActivity's subType and reception from intent extras when ARouter injects it,
 * keeping each field's current value when the extra is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiptExampleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiptExampleActivity substitute = (ReceiptExampleActivity)target;
    // Guards against an intent with no extras bundle by leaving subType unchanged.
    substitute.subType = substitute.getIntent().getExtras() == null ? substitute.subType : substitute.getIntent().getExtras().getString("subType", substitute.subType);
    substitute.reception = substitute.getIntent().getBooleanExtra("isReception", substitute.reception);
  }
}
