/*
 * Declares the one method the generated component uses to inject an AppealDetailFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail;

public interface AppealDetailFragment_GeneratedInjector {
  public void injectAppealDetailFragment(AppealDetailFragment appealDetailFragment);
}
