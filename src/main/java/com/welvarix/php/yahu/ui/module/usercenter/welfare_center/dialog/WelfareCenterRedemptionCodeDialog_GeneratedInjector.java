package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog;

public interface WelfareCenterRedemptionCodeDialog_GeneratedInjector {
  /**
   * The component behind generatedComponent() implements this to fill the dialog's injected members.
   */
  void injectWelfareCenterRedemptionCodeDialog(WelfareCenterRedemptionCodeDialog welfareCenterRedemptionCodeDialog);
}
