/*
 * Single method through which the component injects the record activity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records;

public interface SelfXiMaRecordActivity_GeneratedInjector {
  void injectActivity(
      SelfXiMaRecordActivity selfXiMaRecordActivity);
}
