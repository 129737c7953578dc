/*
 * Holds the fully qualified RankingSubListViewModel class name as a static string key.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking;

public final class RankingSubListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListViewModel";
}
