/*
 * Injector the activity component is cast to for filling LoginActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
