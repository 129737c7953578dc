package com.welvarix.php.yahu.ui.module.redlist.record.detail;

/**
 * MyPushOrderDetailActivity.injectIfNeeded casts the generatedComponent() result to this type.
 */
public interface MyPushOrderDetailActivity_GeneratedInjector {
  void injectMyPushOrderDetailActivity(MyPushOrderDetailActivity myPushOrderDetailActivity);
}
