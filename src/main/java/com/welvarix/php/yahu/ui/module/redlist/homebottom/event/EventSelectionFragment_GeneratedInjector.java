package com.welvarix.php.yahu.ui.module.redlist.homebottom.event;

/**
 * Implemented by the component from generatedComponent(); called once per fragment instance by injectIfNecessary.
 */
public interface EventSelectionFragment_GeneratedInjector {
  void inject(EventSelectionFragment eventSelectionFragment);
}
