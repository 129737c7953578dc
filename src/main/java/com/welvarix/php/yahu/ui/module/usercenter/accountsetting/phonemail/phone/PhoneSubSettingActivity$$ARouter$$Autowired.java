/*
 * Fills PhoneSubSettingActivity's routed fields from the intent that launched it. Each field keeps
 * its current value as the default when its extra is absent. The exception is momentOperate, which
 * becomes null and is only logged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType;

public class PhoneSubSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched but none of the fields below use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneSubSettingActivity substitute = (PhoneSubSettingActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.momentOperate = (MomentOperateType) substitute.getIntent().getSerializableExtra("momentOperate");
    if (null == substitute.momentOperate) {
      Log.e("ARouter::", "The field 'momentOperate' is null, in class '" + PhoneSubSettingActivity.class.getName() + "!");
    }
    // account is read from the extras bundle only when the intent has one; otherwise the field is
    // left unchanged.
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    // The extra key isToSetWithdrawalPwd differs from the field name. This is the same key the
    // activity uses when it forwards the value to its fragment.
    substitute.toSetWithdrawalPwd = substitute.getIntent().getBooleanExtra("isToSetWithdrawalPwd", substitute.toSetWithdrawalPwd);
  }
}
