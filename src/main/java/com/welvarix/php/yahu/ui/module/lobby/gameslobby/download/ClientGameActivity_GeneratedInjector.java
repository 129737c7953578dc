/*
 * Entry point through which the activity component injects ClientGameActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.download;

public interface ClientGameActivity_GeneratedInjector {
  void injectClientGameActivity(ClientGameActivity clientGameActivity);
}
