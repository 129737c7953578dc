/*
 * Injection entry point: the fragment's component object is cast to it to inject
 * PlanSelectionFragment.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan;

public interface PlanSelectionFragment_GeneratedInjector {
  void inject(PlanSelectionFragment fragment);
}
