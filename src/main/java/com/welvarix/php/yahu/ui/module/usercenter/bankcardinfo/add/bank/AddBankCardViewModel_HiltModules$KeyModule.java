/*
 * Holds one static method, provide, which returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank;

public final class AddBankCardViewModel_HiltModules$KeyModule {
  public static boolean provide() {
     return true;
   }
}
