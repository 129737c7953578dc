/*
 * Holds InvitedNoActiveViewModel's fully qualified class name in a public static string field,
 * which is not final.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate;

public final class InvitedNoActiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName =
            "com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveViewModel";
}
