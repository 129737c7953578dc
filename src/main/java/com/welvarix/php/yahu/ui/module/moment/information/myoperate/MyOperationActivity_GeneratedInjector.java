/*
 * Single method through which the component injects this activity's members.
 */
package com.welvarix.php.yahu.ui.module.moment.information.myoperate;

public interface MyOperationActivity_GeneratedInjector {
  void injectActivity(MyOperationActivity activity);
}
