/*
 * Returns true and does nothing else.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.list;

public final class RedListPlanListViewModel_HiltModules$KeyModule {
   public static boolean provide() {
      return true;
   }
}
