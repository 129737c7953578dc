/*
 * Interface that the fragment's generated component is cast to, so injectOnce can hand it the
 * fragment for injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order;

/**
 * Injects dependencies into {@link DepositC2cThirdOrderFragment}.
 */
public interface DepositC2cThirdOrderFragment_GeneratedInjector {
  void injectDepositC2cThirdOrderFragment(DepositC2cThirdOrderFragment depositC2cThirdOrderFragment);
}
