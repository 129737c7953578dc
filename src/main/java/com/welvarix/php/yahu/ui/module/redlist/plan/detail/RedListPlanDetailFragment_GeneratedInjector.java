/*
 * Injection entry point; the fragment's component object is cast to it to inject
 * RedListPlanDetailFragment.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

public interface RedListPlanDetailFragment_GeneratedInjector {
  void inject(RedListPlanDetailFragment fragment);
}
