/*
 * A static provide method that returns true and computes nothing else.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans;

public final class FollowFansViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
