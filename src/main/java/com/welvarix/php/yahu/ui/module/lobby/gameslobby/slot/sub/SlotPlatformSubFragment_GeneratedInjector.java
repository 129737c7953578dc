/*
 * Declares the Hilt entry that injects the slot platform sub-fragment.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub;

public interface SlotPlatformSubFragment_GeneratedInjector {
  void injectFragment(SlotPlatformSubFragment slotPlatformSubFragment);
}
