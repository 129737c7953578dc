/*
 * Declares the one method the component uses to inject BillListActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill;

public interface BillListActivity_GeneratedInjector {
  void inject(BillListActivity billListActivity);
}
