package com.sk.weichat.bean

/**
 * The chat server's client settings (config endpoint, or AppStorage's built-in default): where
 * the API, the socket and the file servers are, and the switches of the chat features.
 * Switches come as 0/1.
 */
class ConfigBean {
    var apiUrl: String? = null
    var xMPPHost: String? = null
    var downloadAvatarUrl: String? = null
    var uploadUrl: String? = null
    var uploadUrlArray: String? = null
    var uploadProxyIP: String? = null
    var uploadProxyIPArray: String? = null

    /** Minimum seconds between two messages of an ordinary user; 0 for none. */
    var chatInterval: Int = 0

    var openSecureChat: Int = 0
    var showContactsUser: Int = 0
    var hideSearchByFriends: Int = 0
    var ordinaryUserCanCreateGroup: Int = 1
    var ordinaryUserCanSearchFriend: Int = 1

    val isOpenSecureChat: Boolean get() = openSecureChat == 1
    val isShowContactsUser: Boolean get() = showContactsUser == 1
    val isHideSearchByFriends: Boolean get() = hideSearchByFriends == 1
    val isOrdinaryUserCanCreateGroup: Boolean get() = ordinaryUserCanCreateGroup == 1
    val isOrdinaryUserCanSearchFriend: Boolean get() = ordinaryUserCanSearchFriend == 1
}
