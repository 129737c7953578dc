package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog;

public interface WelfareCenterRedemptionCodeDialog_GeneratedInjector {
  /**
   * The component behind v() implements this to fill the dialog's injected members.
   */
  void injectWelfareCenterRedemptionCodeDialog(WelfareCenterRedemptionCodeDialog welfareCenterRedemptionCodeDialog);
}
