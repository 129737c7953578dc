/*
 * Declares the callback through which a component injects UserCenterFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter;

public interface UserCenterFragment_GeneratedInjector {
  void injectUserCenterFragment(UserCenterFragment arg0);
}
