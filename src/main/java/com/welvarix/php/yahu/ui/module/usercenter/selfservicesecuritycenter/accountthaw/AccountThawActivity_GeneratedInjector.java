/*
 * Single method through which the component injects the account thaw activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw;

public interface AccountThawActivity_GeneratedInjector {
  void injectActivity(
      AccountThawActivity accountThawActivity);
}
