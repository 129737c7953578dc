package com.sk.weichat.bean

/**
 * The chat server's client settings (config endpoint, or AppStorage's built-in default): where
 * the API, the socket and the file servers are, and the switches of the chat features.
 * Switches come as 0/1.
 */
class ConfigBean {
    var apiUrl: String? = null
    var xMPPHost: String = ""
    /** The socket hosts to probe, comma-separated. */
    var xmppDomain: String? = null
    /** The cluster area of this device (stored as AppStorage's extraClusterArea). */
    var address: String? = null
    var isOpenCluster: Int = 0
    var downloadAvatarUrl: String? = null
    var uploadUrl: String = ""
    var uploadUrlArray: String? = null
    var uploadProxyIP: String = ""
    var uploadProxyIPArray: String? = null

    /** Minimum seconds between two messages of an ordinary user; 0 for none. */
    var chatInterval: Int = 0

    var openSecureChat: Int = 0
    var showContactsUser: Int = 0
    var hideSearchByFriends: Int = 0
    var ordinaryUserCanCreateGroup: Int = 1
    var ordinaryUserCanSearchFriend: Int = 1
    var disablePositionService: Int = 0
    var enableMpModule: Int = 0
    var enablePayModule: Int = 0
    var openRoomSearch: Int = 0

    val isOpenSecureChat: Boolean get() = openSecureChat == 1
    val isShowContactsUser: Boolean get() = showContactsUser == 1
    val isHideSearchByFriends: Boolean get() = hideSearchByFriends == 1
    val isOrdinaryUserCanCreateGroup: Boolean get() = ordinaryUserCanCreateGroup == 1
    val isOrdinaryUserCanSearchFriend: Boolean get() = ordinaryUserCanSearchFriend == 1
    val isDisablePositionService: Boolean get() = disablePositionService == 1
    val isEnableMpModule: Boolean get() = enableMpModule == 1
    val isEnablePayModule: Boolean get() = enablePayModule == 1
    val isOpenRoomSearch: Boolean get() = openRoomSearch == 1
}
