/*
 * Declares the injection call that Hilt_RankingSubListFragment.inject makes once.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking;

public interface RankingSubListFragment_GeneratedInjector {
  void injectRankingSubListFragment(RankingSubListFragment rankingSubListFragment);
}
