/*
 * Has provide() return true on every call; it reads no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill;

public final class BillListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
