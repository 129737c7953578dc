/*
 * Abstract application-wide component for the Hilt graph. It gathers several interfaces: the
 * generated injector for AppApplication, eight shared-event entry points from the data and UI
 * modules, the fragment context flag entry point, and the builder entry point for
 * activity-retained components. Code can cast the singleton component to any of these to pull
 * dependencies without field injection.
 */
package com.welvarix.php.yahu;

import com.welvarix.php.yahu.data.source.auth.AuthSharedEventsEntryPoint;
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEventsEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A new entry point must be added to this list, because casting the component to an interface not
 * listed here fails at run time.
 */
public abstract class AppApplication_HiltComponents$SingletonC implements AppApplication_GeneratedInjector, AuthSharedEventsEntryPoint, PlayerInfoSharedEventsEntryPoint, NetworkStatusSharedEventsEntryPoint, FyChatSharedEventsEntryPoint, HomeGameSharedEventsEntryPoint, SlotLobbySharedEventsEntryPoint, ShippingAddressSharedEventsEntryPoint, WithdrawalPasswordSharedEventsEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
