/*
 * Declares the single call that fills a SelfBailoutRecordFragment's injected fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record;

public interface SelfBailoutRecordFragment_GeneratedInjector {
  void inject(SelfBailoutRecordFragment selfBailoutRecordFragment);
}
