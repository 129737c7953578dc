/*
 * Declares the one method that injectActivity calls to inject a RetrievePasswordActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

public interface RetrievePasswordActivity_GeneratedInjector {
  void injectRetrievePasswordActivity(RetrievePasswordActivity retrievePasswordActivity);
}
