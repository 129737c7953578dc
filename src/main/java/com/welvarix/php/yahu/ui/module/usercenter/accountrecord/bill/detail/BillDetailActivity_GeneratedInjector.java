/*
 * Declares the inject method that takes a BillDetailActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail;

public interface BillDetailActivity_GeneratedInjector {
  void inject(BillDetailActivity billDetailActivity);
}
