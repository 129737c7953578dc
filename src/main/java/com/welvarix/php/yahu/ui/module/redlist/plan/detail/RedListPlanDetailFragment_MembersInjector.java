/*
 * injectFactory assigns the given RedListPushBetOptionsViewModel.AssistedFactory directly to the
 * fragment's viewModelFactory field, so the fragment can later build that view model through the
 * factory.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel;

public final class RedListPlanDetailFragment_MembersInjector {
  public static void injectFactory(RedListPlanDetailFragment instance,
      RedListPushBetOptionsViewModel.AssistedFactory factory) {
    instance.viewModelFactory = factory;
  }
}
