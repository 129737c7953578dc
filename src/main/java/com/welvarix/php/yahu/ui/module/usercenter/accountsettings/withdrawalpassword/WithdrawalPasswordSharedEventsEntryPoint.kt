/*
 * Lets code outside constructor injection fetch the WithdrawalPasswordSharedEvents binding from
 * the application-wide SingletonComponent through Hilt's EntryPoints accessors.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WithdrawalPasswordSharedEventsEntryPoint {
    fun getSharedEvents(): WithdrawalPasswordSharedEvents
}
