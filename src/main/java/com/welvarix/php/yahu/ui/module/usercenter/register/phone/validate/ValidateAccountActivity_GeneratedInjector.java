package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

public interface ValidateAccountActivity_GeneratedInjector {
  /**
   * inject() casts the object from generatedComponent() to this type; otherwise the cast throws.
   */
  void inject(ValidateAccountActivity validateAccountActivity);
}
