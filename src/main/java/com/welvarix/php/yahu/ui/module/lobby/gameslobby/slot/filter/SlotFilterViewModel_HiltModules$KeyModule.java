package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter;

public final class SlotFilterViewModel_HiltModules$KeyModule {
    /**
     * Always returns true and takes no input.
     */
    public static boolean provide() {
        return true;
    }
}
