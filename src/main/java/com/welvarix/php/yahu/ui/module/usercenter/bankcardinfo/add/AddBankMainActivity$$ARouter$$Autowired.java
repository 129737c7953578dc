/*
 * Copies intent extras into the routed fields of the AddBankMainActivity passed to inject. A
 * missing int extra leaves that field's current value in place. alipayPair is read as a
 * Serializable and cast, so it becomes null when that extra is absent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Pair;

public class AddBankMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBankMainActivity substitute = (AddBankMainActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.withdrawalType = substitute.getIntent().getIntExtra("withdrawalType", substitute.withdrawalType);
    substitute.alipayPair = (Pair<String, String>) substitute.getIntent().getSerializableExtra("alipayPair");
  }
}
