/*
 * Hilt_MessageActivity casts its component to this type to inject MessageActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message;

public interface MessageActivity_GeneratedInjector {
  void inject(MessageActivity messageActivity);
}
