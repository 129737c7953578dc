package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock;

/**
 * The generated Hilt component interface for {@link GestureUnlockFragment}.
 */
public interface GestureUnlockFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the given Fragment.
   */
  void injectFragment(GestureUnlockFragment fragment);
}
