/*
 * Injection entry point that the activity's generated component is cast to.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow;

public interface MomentBeFollowedActivity_GeneratedInjector {
  void injectActivity(MomentBeFollowedActivity momentBeFollowedActivity);
}
