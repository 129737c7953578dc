package com.welvarix.php.yahu.ui.module.redlist.dialog;

/**
 * Implemented by the component from generatedComponent(); called once per fragment instance by injectIfNecessary.
 */
public interface PushOrdersPermissionDialogFragment_GeneratedInjector {
  void inject(PushOrdersPermissionDialogFragment pushOrdersPermissionDialogFragment);
}
