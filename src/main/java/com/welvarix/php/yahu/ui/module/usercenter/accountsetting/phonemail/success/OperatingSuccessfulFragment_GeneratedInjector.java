/*
 * Contract through which the component injects OperatingSuccessfulFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success;

public interface OperatingSuccessfulFragment_GeneratedInjector {
  void injectFragment(OperatingSuccessfulFragment operatingSuccessfulFragment);
}
