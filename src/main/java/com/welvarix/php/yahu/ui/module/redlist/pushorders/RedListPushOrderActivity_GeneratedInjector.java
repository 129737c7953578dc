package com.welvarix.php.yahu.ui.module.redlist.pushorders;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface RedListPushOrderActivity_GeneratedInjector {
   void inject(RedListPushOrderActivity activity);
}
