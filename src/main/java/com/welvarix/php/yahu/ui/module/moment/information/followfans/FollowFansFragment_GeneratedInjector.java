/*
 * Contract through which a component injects members into a FollowFansFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans;

public interface FollowFansFragment_GeneratedInjector {
  void injectFollowFansFragment(FollowFansFragment fragment);
}
