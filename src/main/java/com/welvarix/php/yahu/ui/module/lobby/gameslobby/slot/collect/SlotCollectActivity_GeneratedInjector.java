/*
 * Contract through which the Hilt component injects a SlotCollectActivity's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect;

public interface SlotCollectActivity_GeneratedInjector {
    void injectSlotCollectActivity(SlotCollectActivity slotCollectActivity);
}
