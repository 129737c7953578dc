package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation;

public interface AccountThawByRegisteredInformationFragment_GeneratedInjector {
  /**
   * Whatever generatedComponent() returns must implement this, or the cast in the fragment's inject() fails.
   */
  void injectAccountThawByRegisteredInformationFragment(
      AccountThawByRegisteredInformationFragment option);
}
