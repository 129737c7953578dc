/*
 * Declares the one method through which the generated component injects an AppealContactFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact;

public interface AppealContactFragment_GeneratedInjector {
  public void injectAppealContactFragment(AppealContactFragment appealContactFragment);
}
