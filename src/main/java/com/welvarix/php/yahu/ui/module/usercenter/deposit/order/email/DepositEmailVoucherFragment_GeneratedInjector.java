package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email;

/**
 * The fragment's component is cast to this type to fill its injected fields.
 */
public interface DepositEmailVoucherFragment_GeneratedInjector {
  /**
   * Injects the injected members into the given fragment.
   */
  void inject(DepositEmailVoucherFragment fragment);
}
