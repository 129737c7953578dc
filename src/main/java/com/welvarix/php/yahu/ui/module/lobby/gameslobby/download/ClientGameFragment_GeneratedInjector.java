/*
 * Entry point through which the fragment component injects ClientGameFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.download;

public interface ClientGameFragment_GeneratedInjector {
  void injectClientGameFragment(ClientGameFragment clientGameFragment);
}
