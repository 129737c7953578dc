/*
 * Declares how a BillCashOutFragment instance is passed to the component for injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillCashOutFragment_GeneratedInjector {
  void inject(BillCashOutFragment billCashOutFragment);
}
