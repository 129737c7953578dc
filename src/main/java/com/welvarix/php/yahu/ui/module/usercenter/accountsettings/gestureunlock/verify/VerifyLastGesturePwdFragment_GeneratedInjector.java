/*
 * Declares the call the fragment's component uses to inject VerifyLastGesturePwdFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify;

public interface VerifyLastGesturePwdFragment_GeneratedInjector {
  void injectFragment(VerifyLastGesturePwdFragment fragment);
}
