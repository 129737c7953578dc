/*
 * Keeps the SlotCollectViewModel class name as the string key of its key provider.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect;

public final class SlotCollectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelKey =
            "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectViewModel";
}
