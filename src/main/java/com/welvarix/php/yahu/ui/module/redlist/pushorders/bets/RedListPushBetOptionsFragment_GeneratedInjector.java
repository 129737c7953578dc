package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets;

/**
 * The result of v() is cast to this type in inject.
 */
public interface RedListPushBetOptionsFragment_GeneratedInjector {
   void inject(RedListPushBetOptionsFragment fragment);
}
