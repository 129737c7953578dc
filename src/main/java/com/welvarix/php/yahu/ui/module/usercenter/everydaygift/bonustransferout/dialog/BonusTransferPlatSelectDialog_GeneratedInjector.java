/*
 * Declares the inject call that Hilt uses to fill the dialog's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog;

public interface BonusTransferPlatSelectDialog_GeneratedInjector {
  void inject(BonusTransferPlatSelectDialog bonusTransferPlatSelectDialog);
}
