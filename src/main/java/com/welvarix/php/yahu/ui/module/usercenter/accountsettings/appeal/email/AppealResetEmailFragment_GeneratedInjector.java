/*
 * Declares the one method the generated component uses to inject an AppealResetEmailFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email;

public interface AppealResetEmailFragment_GeneratedInjector {
  public void injectAppealResetEmailFragment(AppealResetEmailFragment appealResetEmailFragment);
}
