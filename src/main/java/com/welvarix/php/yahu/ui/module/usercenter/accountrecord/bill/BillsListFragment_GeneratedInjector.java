/*
 * Declares the single inject method for BillsListFragment instances.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill;

public interface BillsListFragment_GeneratedInjector {
  void inject(BillsListFragment billsListFragment);
}
