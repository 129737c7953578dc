/*
 * Injector contract for RegisterActivity, cast to in Hilt_RegisterActivity.inject().
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
