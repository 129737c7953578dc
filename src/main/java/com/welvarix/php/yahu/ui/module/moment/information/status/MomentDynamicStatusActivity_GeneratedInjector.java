/*
 * Single method through which the component injects this activity's members.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status;

public interface MomentDynamicStatusActivity_GeneratedInjector {
  void injectActivity(MomentDynamicStatusActivity activity);
}
