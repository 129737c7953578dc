/*
 * Single method through which the component injects this fragment's members.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status;

public interface MomentDynamicStatusFragment_GeneratedInjector {
  void injectFragment(MomentDynamicStatusFragment fragment);
}
