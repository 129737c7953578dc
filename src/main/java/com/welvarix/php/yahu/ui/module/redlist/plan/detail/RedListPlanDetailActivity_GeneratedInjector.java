/*
 * Injection entry point; the activity's component object is cast to it to inject
 * RedListPlanDetailActivity.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

public interface RedListPlanDetailActivity_GeneratedInjector {
  void inject(RedListPlanDetailActivity activity);
}
