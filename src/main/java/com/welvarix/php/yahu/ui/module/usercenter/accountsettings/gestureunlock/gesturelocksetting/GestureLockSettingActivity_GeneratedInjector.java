package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting;

/**
 * The generated Hilt component interface for {@link GestureLockSettingActivity}.
 */
public interface GestureLockSettingActivity_GeneratedInjector {
  /**
   * Injects the injected fields in the given Activity.
   */
  void injectActivity(GestureLockSettingActivity activity);
}
