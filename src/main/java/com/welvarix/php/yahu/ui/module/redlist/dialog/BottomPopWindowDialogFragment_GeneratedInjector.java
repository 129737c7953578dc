package com.welvarix.php.yahu.ui.module.redlist.dialog;

/**
 * Implemented by the component from generatedComponent(); called once per fragment instance by injectIfNecessary.
 */
public interface BottomPopWindowDialogFragment_GeneratedInjector {
  void inject(BottomPopWindowDialogFragment bottomPopWindowDialogFragment);
}
