package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo;

public final class BankListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the same BankListViewModel class name, this time as the key for the key module's provide
   * entry.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListViewModel";
}
