/*
 * Injection entry point; the fragment's component object is cast to it to inject
 * RedListMoreMasterSubFragment.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub;

public interface RedListMoreMasterSubFragment_GeneratedInjector {
  void inject(RedListMoreMasterSubFragment fragment);
}
