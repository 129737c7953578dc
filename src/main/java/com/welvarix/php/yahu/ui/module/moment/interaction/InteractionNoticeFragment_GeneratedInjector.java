/*
 * Declares the one method a component uses to inject an InteractionNoticeFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction;

public interface InteractionNoticeFragment_GeneratedInjector {
  void injectInteractionNoticeFragment(InteractionNoticeFragment interactionNoticeFragment);
}
