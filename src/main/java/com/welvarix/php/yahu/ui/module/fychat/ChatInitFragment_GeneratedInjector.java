/*
 * Member-injection entry point that Hilt_ChatInitFragment casts its component to.
 */
package com.welvarix.php.yahu.ui.module.fychat;

public abstract interface ChatInitFragment_GeneratedInjector {
  void inject(ChatInitFragment chatInitFragment);
}
