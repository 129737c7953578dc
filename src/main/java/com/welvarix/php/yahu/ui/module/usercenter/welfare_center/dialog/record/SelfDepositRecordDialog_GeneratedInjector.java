package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record;

public interface SelfDepositRecordDialog_GeneratedInjector {
  /**
   * The component behind generatedComponent() implements this to fill the dialog's injected members.
   */
  void injectSelfDepositRecordDialog(SelfDepositRecordDialog selfDepositRecordDialog);
}
