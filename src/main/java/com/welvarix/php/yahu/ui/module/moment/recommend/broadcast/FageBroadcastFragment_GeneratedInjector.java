package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast;

/**
 * Injection entry point the generated component exposes for FageBroadcastFragment.
 */
public interface FageBroadcastFragment_GeneratedInjector {
  void injectFragment(FageBroadcastFragment fageBroadcastFragment);
}
