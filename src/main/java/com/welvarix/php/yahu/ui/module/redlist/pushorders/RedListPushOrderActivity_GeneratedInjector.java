package com.welvarix.php.yahu.ui.module.redlist.pushorders;

/**
 * The result of v() is cast to this type in inject.
 */
public interface RedListPushOrderActivity_GeneratedInjector {
   void inject(RedListPushOrderActivity activity);
}
