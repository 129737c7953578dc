package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

public interface ValidateAccountFragment_GeneratedInjector {
  /**
   * injectIfNeeded casts the object from generatedComponent() to this type; otherwise the cast throws.
   */
  void inject(ValidateAccountFragment validateAccountFragment);
}
