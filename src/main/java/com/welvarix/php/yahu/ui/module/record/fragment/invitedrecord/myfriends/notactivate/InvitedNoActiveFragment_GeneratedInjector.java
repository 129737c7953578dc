/*
 * Contract the fragment's component implements to inject fields into an InvitedNoActiveFragment.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate;

public interface InvitedNoActiveFragment_GeneratedInjector {
    void injectFragment(InvitedNoActiveFragment invitedNoActiveFragment);
}
