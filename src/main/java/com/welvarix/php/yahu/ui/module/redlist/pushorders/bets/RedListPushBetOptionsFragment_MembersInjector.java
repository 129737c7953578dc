/*
 * Stores the given assisted factory in the fragment's viewModelFactory field as passed, with no
 * null check.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets;

public final class RedListPushBetOptionsFragment_MembersInjector {
   public static void injectAssistedFactory(RedListPushBetOptionsFragment fragment, RedListPushBetOptionsViewModel.AssistedFactory factory) {
      fragment.viewModelFactory = factory;
   }
}
