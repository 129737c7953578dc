/*
 * Holds one static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate;

public final class InvitedNoActiveViewModel_HiltModules$KeyModule {
    public static boolean provide() {
        return true;
    }
}
