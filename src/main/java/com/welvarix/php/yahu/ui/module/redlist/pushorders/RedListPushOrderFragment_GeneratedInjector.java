/*
 * Injector contract whose injectFragment method receives a RedListPushOrderFragment.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders;

public interface RedListPushOrderFragment_GeneratedInjector {
   void injectFragment(RedListPushOrderFragment fragment);
}
