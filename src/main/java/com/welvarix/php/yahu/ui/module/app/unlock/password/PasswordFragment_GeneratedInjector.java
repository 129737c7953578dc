/*
 * Declares the one call a component uses to inject a PasswordFragment.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.password;

public interface PasswordFragment_GeneratedInjector {
  void injectPasswordFragment(PasswordFragment $this_PasswordFragment_GeneratedInject);
}
