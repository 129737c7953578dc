/*
 * Performs the field-injection step for OperatingSuccessfulFragment, assigning the supplied
 * PlayerInfoSharedEvents to its playerInfoSharedEvents field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success;

import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents;

public final class OperatingSuccessfulFragment_MembersInjector {
  public static void injectEvents(OperatingSuccessfulFragment instance, PlayerInfoSharedEvents events) {
    instance.playerInfoSharedEvents = events;
  }
}
