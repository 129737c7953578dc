/*
 * Contract through which the Hilt component injects a SlotFilterFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter;

public interface SlotFilterFragment_GeneratedInjector {
    void injectFragment(SlotFilterFragment slotFilterFragment);
}
