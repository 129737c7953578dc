/*
 * Declares the single method for injecting a BillDiscountFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillDiscountFragment_GeneratedInjector {
  void inject(BillDiscountFragment billDiscountFragment);
}
