/*
 * Copies routing extras from the activity's intent into EmailSubSettingActivity's fields when
 * ARouter injects it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmailSubSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmailSubSettingActivity substitute = (EmailSubSettingActivity)target;
    // A missing mode extra leaves the field unchanged, which is 0 on a fresh activity; account is
    // read only when the intent has extras at all.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
  }
}
