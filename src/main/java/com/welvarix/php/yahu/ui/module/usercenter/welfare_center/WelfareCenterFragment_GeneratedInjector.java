package com.welvarix.php.yahu.ui.module.usercenter.welfare_center;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it.
 */
public interface WelfareCenterFragment_GeneratedInjector {
  void inject(WelfareCenterFragment welfareCenterFragment);
}
