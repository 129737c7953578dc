/*
 * Declares the single method through which the component injects BetPlatListFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist;

public interface BetPlatListFragment_GeneratedInjector {
  void inject(BetPlatListFragment betPlatListFragment);
}
