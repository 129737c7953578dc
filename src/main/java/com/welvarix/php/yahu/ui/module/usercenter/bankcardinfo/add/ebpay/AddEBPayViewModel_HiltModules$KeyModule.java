/*
 * Holds one static method, provide, which returns true whenever called.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay;

public final class AddEBPayViewModel_HiltModules$KeyModule {
  public static boolean provide() {
     return true;
   }
}
