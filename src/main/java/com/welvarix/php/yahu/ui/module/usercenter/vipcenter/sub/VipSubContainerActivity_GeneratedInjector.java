package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it.
 */
public interface VipSubContainerActivity_GeneratedInjector {
  void inject(VipSubContainerActivity vipSubContainerActivity);
}
