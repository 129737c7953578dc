/*
 * Copies intent extras into DepositProgressActivity's public fields when ARouter calls inject with
 * that activity as target. Primitive and string extras fall back to the field's current value when
 * absent, while the two Serializable extras become null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse;
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel;

public class DepositProgressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a DepositProgressActivity.
    DepositProgressActivity substitute = (DepositProgressActivity)target;
    substitute.payOrder = (CurrencyPayUrlResponse) substitute.getIntent().getSerializableExtra("order");
    // getIntExtra returns the field's own value when "mole" is missing, which is 0 on a fresh
    // activity.
    substitute.moleType = substitute.getIntent().getIntExtra("mole", substitute.moleType);
    // getExtras() is null when the intent carries no extras bundle, so amount keeps its value
    // instead of being read.
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.secondLevelData = (SecondLevel) substitute.getIntent().getSerializableExtra("data");
    substitute.origin = substitute.getIntent().getBooleanExtra("origin", substitute.origin);
  }
}
