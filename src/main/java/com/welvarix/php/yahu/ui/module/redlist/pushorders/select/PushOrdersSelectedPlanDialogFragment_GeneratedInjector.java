/*
 * Declares the injection call that Hilt_PushOrdersSelectedPlanDialogFragment.inject makes once on
 * its component.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.select;

public interface PushOrdersSelectedPlanDialogFragment_GeneratedInjector {
  void injectPushOrdersSelectedPlanDialogFragment(
      PushOrdersSelectedPlanDialogFragment pushOrdersSelectedPlanDialogFragment);
}
