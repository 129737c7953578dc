/*
 * Injection entry point; the activity's component object is cast to it to inject
 * RedListMoreMasterActivity.
 */
package com.welvarix.php.yahu.ui.module.redlist.more;

public interface RedListMoreMasterActivity_GeneratedInjector {
  void inject(RedListMoreMasterActivity activity);
}
