package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast;

/**
 * Injection entry point the generated component exposes for FageBroadcastActivity.
 */
public interface FageBroadcastActivity_GeneratedInjector {
  void injectActivity(FageBroadcastActivity fageBroadcastActivity);
}
