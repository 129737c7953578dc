/*
 * The activity's component implements this to inject a RetrieveAccountActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount;

public interface RetrieveAccountActivity_GeneratedInjector {
  void injectRetrieveAccountActivity(RetrieveAccountActivity retrieveAccountActivity);
}
