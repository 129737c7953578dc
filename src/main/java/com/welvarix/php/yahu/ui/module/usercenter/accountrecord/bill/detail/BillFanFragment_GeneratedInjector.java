/*
 * Declares the inject method that receives a BillFanFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillFanFragment_GeneratedInjector {
  void inject(BillFanFragment billFanFragment);
}
