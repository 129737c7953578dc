/*
 * Declares the injection call that Hilt_RedListRankListActivity.inject2 makes once.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank;

public interface RedListRankListActivity_GeneratedInjector {
  void injectRedListRankListActivity(RedListRankListActivity redListRankListActivity);
}
