/*
 * Entry point through which the activity component injects SlotPlatformActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot;

public interface SlotPlatformActivity_GeneratedInjector {
  void injectSlotPlatformActivity(SlotPlatformActivity slotPlatformActivity);
}
