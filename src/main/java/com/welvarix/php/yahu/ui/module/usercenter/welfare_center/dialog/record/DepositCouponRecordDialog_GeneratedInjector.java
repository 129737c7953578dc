package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record;

public interface DepositCouponRecordDialog_GeneratedInjector {
  /**
   * The component behind generatedComponent() implements this to fill the dialog's injected members.
   */
  void injectDepositCouponRecordDialog(DepositCouponRecordDialog depositCouponRecordDialog);
}
