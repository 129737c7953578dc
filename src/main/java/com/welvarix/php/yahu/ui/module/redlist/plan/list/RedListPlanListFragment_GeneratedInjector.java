package com.welvarix.php.yahu.ui.module.redlist.plan.list;

/**
 * The result of generatedComponent() is cast to this type in inject42.
 */
public interface RedListPlanListFragment_GeneratedInjector {
   void inject(RedListPlanListFragment fragment);
}
