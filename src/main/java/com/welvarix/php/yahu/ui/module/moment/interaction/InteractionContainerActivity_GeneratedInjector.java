/*
 * Declares the one method a component uses to inject an InteractionContainerActivity.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction;

public interface InteractionContainerActivity_GeneratedInjector {
  void injectInteractionContainerActivity(InteractionContainerActivity interactionContainerActivity);
}
