/*
 * Holds one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting;

public final class PersonalInformationViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
