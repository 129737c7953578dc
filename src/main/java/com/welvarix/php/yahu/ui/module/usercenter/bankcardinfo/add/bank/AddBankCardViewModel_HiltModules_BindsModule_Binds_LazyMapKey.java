/*
 * Stores AddBankCardViewModel's fully qualified class name in a public static, non-final string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank;

public final class AddBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardViewModel";
}
