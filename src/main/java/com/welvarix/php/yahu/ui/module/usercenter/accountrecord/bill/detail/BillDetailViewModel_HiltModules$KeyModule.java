/*
 * provide() always returns true, taking no arguments and reading no fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public final class BillDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
