package com.welvarix.php.yahu.ui.module.redlist.record.detail;

/**
 * MyPushOrderDetailFragment.injectIfNeeded casts the generatedComponent() result to this type.
 */
public interface MyPushOrderDetailFragment_GeneratedInjector {
  void injectMyPushOrderDetailFragment(MyPushOrderDetailFragment myPushOrderDetailFragment);
}
