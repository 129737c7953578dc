package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets;

/**
 * The result of generatedComponent() is cast to this type in inject.
 */
public interface RedListPushBetOptionsFragment_GeneratedInjector {
   void inject(RedListPushBetOptionsFragment fragment);
}
