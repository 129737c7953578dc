/*
 * Injector contract for RegisterFragment, cast to in Hilt_RegisterFragment.inject102().
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

public interface RegisterFragment_GeneratedInjector {
  void inject(RegisterFragment registerFragment);
}
