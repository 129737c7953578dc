package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter;

public final class SlotFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Holds the fully qualified view model class name, so it must change if the class moves.
     */
    public static String viewModelKey =
            "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel";
}
