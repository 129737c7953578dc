/*
 * Contract through which the Hilt component injects a SlotCollectFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect;

public interface SlotCollectFragment_GeneratedInjector {
    void injectFragment(SlotCollectFragment slotCollectFragment);
}
