package com.welvarix.php.yahu.ui.module.usercenter.dialog;

/**
 * The component from generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface DigitalVerifyCodeDialog_GeneratedInjector {
  void inject(DigitalVerifyCodeDialog digitalVerifyCodeDialog);
}
