/*
 * Declares one inject method that accepts a BillRechargeFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillRechargeFragment_GeneratedInjector {
  void inject(BillRechargeFragment billRechargeFragment);
}
