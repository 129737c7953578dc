/*
 * Single method through which the component injects this fragment's members.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic;

public interface SingleDynamicListFragment_GeneratedInjector {
  void injectFragment(SingleDynamicListFragment fragment);
}
