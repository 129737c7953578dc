/*
 * Injector the fragment component is cast to for filling LoginFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
