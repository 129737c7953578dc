/*
 * Declares the single inject method taking a BillTransferFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillTransferFragment_GeneratedInjector {
  void inject(BillTransferFragment billTransferFragment);
}
