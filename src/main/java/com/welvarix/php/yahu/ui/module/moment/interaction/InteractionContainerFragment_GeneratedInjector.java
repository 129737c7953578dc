/*
 * Declares the one method a component uses to inject an InteractionContainerFragment.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction;

public interface InteractionContainerFragment_GeneratedInjector {
  void injectInteractionContainerFragment(InteractionContainerFragment interactionContainerFragment);
}
