/*
 * Hilt entry point through which the fragment component injects HelpCenterFragment fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

public interface HelpCenterFragment_GeneratedInjector {
  void injectFragment(HelpCenterFragment hilt_HelpCenterFragment);
}
