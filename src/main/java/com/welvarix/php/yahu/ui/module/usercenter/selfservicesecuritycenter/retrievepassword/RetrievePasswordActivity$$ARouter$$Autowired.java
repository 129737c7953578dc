/*
 * Fills RetrievePasswordActivity.isAgent from the launching intent's "isAgent" extra, after
 * looking up ARouter's SerializationService.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RetrievePasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RetrievePasswordActivity substitute = (RetrievePasswordActivity)target;
    // The field's current value is the default, so an intent without the extra leaves isAgent
    // false.
    substitute.isAgent = substitute.getIntent().getBooleanExtra("isAgent", substitute.isAgent);
  }
}
