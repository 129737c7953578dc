/*
 * Member-injection entry point that Hilt_ChatMainFragment casts its component to.
 */
package com.welvarix.php.yahu.ui.module.fychat;

public abstract interface ChatMainFragment_GeneratedInjector {
  void inject(ChatMainFragment chatMainFragment);
}
