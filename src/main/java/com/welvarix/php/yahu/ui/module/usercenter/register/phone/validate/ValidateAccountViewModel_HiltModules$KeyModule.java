/*
 * Static flag holder whose enabled() returns true; nothing else is declared.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

public final class ValidateAccountViewModel_HiltModules$KeyModule {
  public static boolean enabled() {
    return true;
  }
}
