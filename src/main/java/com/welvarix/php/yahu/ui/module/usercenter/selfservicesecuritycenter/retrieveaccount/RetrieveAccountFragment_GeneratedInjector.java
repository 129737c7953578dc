package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount;

public interface RetrieveAccountFragment_GeneratedInjector {
  /**
   * Whatever generatedComponent() returns must implement this, or the cast in the fragment's inject() fails.
   */
  void injectRetrieveAccountFragment(
      RetrieveAccountFragment option);
}
