/*
 * Holds a provider for the slot collect view model key that returns true.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect;

public final class SlotCollectViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
