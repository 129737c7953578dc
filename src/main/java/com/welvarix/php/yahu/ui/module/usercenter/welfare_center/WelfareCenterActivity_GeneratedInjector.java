package com.welvarix.php.yahu.ui.module.usercenter.welfare_center;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it.
 */
public interface WelfareCenterActivity_GeneratedInjector {
  void inject(WelfareCenterActivity welfareCenterActivity);
}
