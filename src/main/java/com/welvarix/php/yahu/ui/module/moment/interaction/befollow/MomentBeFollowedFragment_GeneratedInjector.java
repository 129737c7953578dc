/*
 * Injection entry point; the fragment base casts its generated component to it.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow;

public interface MomentBeFollowedFragment_GeneratedInjector {
  void injectFragment(MomentBeFollowedFragment momentBeFollowedFragment);
}
