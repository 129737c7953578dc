/*
 * Interface that injectInternal casts the fragment's component to, so that it can inject members
 * into a FyUnbindPhoneFragment.
 */
package com.welvarix.php.yahu.ui.module.fychat.sub;

public interface FyUnbindPhoneFragment_GeneratedInjector {
  void injectFyUnbindPhoneFragment(FyUnbindPhoneFragment fyUnbindPhoneFragment);
}
