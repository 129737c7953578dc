/*
 * Declares the one method that injectFragment calls to inject a RetrievePasswordFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

public interface RetrievePasswordFragment_GeneratedInjector {
  void injectRetrievePasswordFragment(RetrievePasswordFragment retrievePasswordFragment);
}
