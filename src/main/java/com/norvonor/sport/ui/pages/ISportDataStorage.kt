/*
 * Declares reading and writing of per-user sport settings: odds format, sort order and automatic
 * acceptance of odds changes. Getters return types as strings per platform, while setters take an
 * Int.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.entities.TopKey

interface ISportDataStorage {

    val isEUOddsType : Boolean
    /**
     * The default platform is read from DataManager anew on each call that omits it.
     */
    fun getAutomaticallyAcceptOddsChanged(platformIdentifier: PlatformIdentifier = DataManager.getCurrentPlatform()) : Int
    fun getOddsType(platformIdentifier: PlatformIdentifier) : String
    fun getSortType(platformIdentifier: PlatformIdentifier) : String
    fun isBetTypeAlreadyAtTop(topkey: TopKey) : Boolean

    fun putAutomaticallyAcceptOddsChange(type: Int)
    fun putOddsType(type: Int)
    fun putSortType(type: Int)
}
