package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock;

/**
 * The generated Hilt component interface for {@link GestureUnlockActivity}.
 */
public interface GestureUnlockActivity_GeneratedInjector {
  /**
   * Injects the injected fields in the given Activity.
   */
  void injectActivity(GestureUnlockActivity activity);
}
