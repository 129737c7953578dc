package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer;

/**
 * Fragment base inject() casts the generatedComponent() result to this type.
 */
public interface UserCenterPlayerFragment_GeneratedInjector {
  void injectUserCenterPlayerFragment(UserCenterPlayerFragment userCenterPlayerFragment);
}
