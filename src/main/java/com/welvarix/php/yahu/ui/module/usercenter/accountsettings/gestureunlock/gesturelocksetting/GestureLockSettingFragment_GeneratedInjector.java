package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting;

/**
 * The generated Hilt component interface for {@link GestureLockSettingFragment}.
 */
public interface GestureLockSettingFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the given Fragment.
   */
  void injectFragment(GestureLockSettingFragment fragment);
}
