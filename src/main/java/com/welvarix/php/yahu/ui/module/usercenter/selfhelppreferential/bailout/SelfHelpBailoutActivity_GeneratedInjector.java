/*
 * Declares the single call that fills a SelfHelpBailoutActivity's injected fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout;

public interface SelfHelpBailoutActivity_GeneratedInjector {
  void inject(SelfHelpBailoutActivity selfHelpBailoutActivity);
}
