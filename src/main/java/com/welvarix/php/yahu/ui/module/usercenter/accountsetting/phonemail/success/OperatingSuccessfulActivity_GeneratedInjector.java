/*
 * Contract through which the component injects OperatingSuccessfulActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success;

public interface OperatingSuccessfulActivity_GeneratedInjector {
  void injectActivity(OperatingSuccessfulActivity operatingSuccessfulActivity);
}
