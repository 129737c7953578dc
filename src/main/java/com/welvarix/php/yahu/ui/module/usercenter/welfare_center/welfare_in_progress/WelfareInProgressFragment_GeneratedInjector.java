/*
 * Interface through which injectIfNeeded, after casting the component, injects
 * WelfareInProgressFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress;

public interface WelfareInProgressFragment_GeneratedInjector {
  void inject(WelfareInProgressFragment welfareInProgressFragment);
}
