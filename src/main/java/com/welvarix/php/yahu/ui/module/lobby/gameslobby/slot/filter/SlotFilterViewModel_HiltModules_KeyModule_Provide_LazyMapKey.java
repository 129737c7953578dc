package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter;

public final class SlotFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Same class name as the binds key; both must stay equal.
     */
    public static String viewModelKey =
            "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel";
}
