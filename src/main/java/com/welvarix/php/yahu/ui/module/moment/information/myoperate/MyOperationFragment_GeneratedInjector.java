/*
 * Single method through which the component injects this fragment's members.
 */
package com.welvarix.php.yahu.ui.module.moment.information.myoperate;

public interface MyOperationFragment_GeneratedInjector {
  void injectFragment(MyOperationFragment fragment);
}
