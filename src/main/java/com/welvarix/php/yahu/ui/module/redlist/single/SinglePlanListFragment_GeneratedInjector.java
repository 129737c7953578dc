package com.welvarix.php.yahu.ui.module.redlist.single;

/**
 * SinglePlanListFragment.injectIfNeeded casts the generatedComponent() result to this type.
 */
public interface SinglePlanListFragment_GeneratedInjector {
  void injectSinglePlanListFragment(SinglePlanListFragment singlePlanListFragment);
}
