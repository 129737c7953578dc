package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub;

/**
 * inject() casts the object from v() to this type, so that object must implement it.
 */
public interface VipSubContainerFragment_GeneratedInjector {
  void inject(VipSubContainerFragment vipSubContainerFragment);
}
