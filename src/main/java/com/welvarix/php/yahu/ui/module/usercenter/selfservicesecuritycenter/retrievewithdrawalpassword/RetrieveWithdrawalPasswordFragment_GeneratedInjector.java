package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

public interface RetrieveWithdrawalPasswordFragment_GeneratedInjector {
  /**
   * Whatever generatedComponent() returns must implement this, or the cast in the fragment's inject() fails.
   */
  void injectRetrieveWithdrawalPasswordFragment(
      RetrieveWithdrawalPasswordFragment option);
}
