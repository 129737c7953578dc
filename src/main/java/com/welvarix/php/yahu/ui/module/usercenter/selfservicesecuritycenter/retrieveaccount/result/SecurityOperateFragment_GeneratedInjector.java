/*
 * Declares the one method that injectFragment calls to inject a SecurityOperateFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result;

public interface SecurityOperateFragment_GeneratedInjector {
  void injectSecurityOperateFragment(
      SecurityOperateFragment securityOperateFragment);
}
