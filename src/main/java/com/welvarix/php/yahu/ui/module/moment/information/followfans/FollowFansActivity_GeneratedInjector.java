/*
 * Contract through which a component injects members into a FollowFansActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans;

public interface FollowFansActivity_GeneratedInjector {
  void injectFollowFansActivity(FollowFansActivity activity);
}
