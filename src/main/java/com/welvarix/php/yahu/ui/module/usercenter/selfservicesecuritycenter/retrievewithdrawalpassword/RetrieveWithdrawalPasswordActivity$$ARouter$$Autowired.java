/*
 * Fills the isAgent field of RetrieveWithdrawalPasswordActivity from its launching intent when
 * ARouter's field injection runs.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RetrieveWithdrawalPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RetrieveWithdrawalPasswordActivity substitute = (RetrieveWithdrawalPasswordActivity)target;
    // A missing extra leaves the field unchanged, because its current value is passed as the
    // default.
    substitute.isAgent = substitute.getIntent().getBooleanExtra("isAgent", substitute.isAgent);
  }
}
