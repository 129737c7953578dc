package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record;

public interface RebateRecordDialog_GeneratedInjector {
  /**
   * The component behind generatedComponent() implements this to fill the dialog's injected members.
   */
  void injectRebateRecordDialog(RebateRecordDialog rebateRecordDialog);
}
