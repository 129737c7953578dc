/*
 * Hilt entry point through which the activity component injects HelpCenterActivity fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

public interface HelpCenterActivity_GeneratedInjector {
  void injectActivity(HelpCenterActivity hilt_HelpCenterActivity);
}
