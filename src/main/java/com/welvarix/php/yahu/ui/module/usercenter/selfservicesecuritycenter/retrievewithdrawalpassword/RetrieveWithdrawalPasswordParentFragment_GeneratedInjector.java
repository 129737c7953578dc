package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

public interface RetrieveWithdrawalPasswordParentFragment_GeneratedInjector {
  /**
   * Whatever generatedComponent() returns must implement this, or the cast in the parent fragment's inject() fails.
   */
  void injectRetrieveWithdrawalPasswordParentFragment(
      RetrieveWithdrawalPasswordParentFragment option);
}
