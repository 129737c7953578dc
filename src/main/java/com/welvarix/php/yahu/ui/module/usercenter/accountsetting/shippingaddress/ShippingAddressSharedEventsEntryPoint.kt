/*
 * Lets code outside Hilt constructor injection fetch the ShippingAddressSharedEvents binding from
 * the application-level SingletonComponent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ShippingAddressSharedEventsEntryPoint {
    fun getSharedEvents2(): ShippingAddressSharedEvents
}
