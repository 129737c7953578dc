/*
 * Always returns true; it takes no input and keeps no state.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking;

public final class RankingSubListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
