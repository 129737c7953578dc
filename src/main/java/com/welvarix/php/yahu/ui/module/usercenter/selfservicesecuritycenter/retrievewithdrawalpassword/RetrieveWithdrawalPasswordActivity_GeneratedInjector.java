package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

public interface RetrieveWithdrawalPasswordActivity_GeneratedInjector {
  /**
   * Whatever generatedComponent() returns must implement this, or the cast in the activity's inject() fails.
   */
  void injectRetrieveWithdrawalPasswordActivity(
      RetrieveWithdrawalPasswordActivity option);
}
