/*
 * Declares one inject method taking a BillOtherFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillOtherFragment_GeneratedInjector {
  void inject(BillOtherFragment billOtherFragment);
}
