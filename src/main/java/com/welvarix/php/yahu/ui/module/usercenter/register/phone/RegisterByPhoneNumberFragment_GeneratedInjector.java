package com.welvarix.php.yahu.ui.module.usercenter.register.phone;

public interface RegisterByPhoneNumberFragment_GeneratedInjector {
  /**
   * injectIfNeeded casts the object from generatedComponent() to this type; otherwise the cast throws.
   */
  void inject(RegisterByPhoneNumberFragment registerByPhoneNumberFragment);
}
