/*
 * Declares the single call that fills a SelfHelpBailoutFragment's injected fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout;

public interface SelfHelpBailoutFragment_GeneratedInjector {
  void inject(SelfHelpBailoutFragment selfHelpBailoutFragment);
}
