package com.sk.weichat.ui.netcheck

import com.sk.weichat.bean.ConfigBean

/**
 * A row of NetworkCheckActivity's server list: an api url, whether its config answered, and the
 * config it answered with.
 */
class DomainStatusModel(val domain: String) {
    var isConnect: Boolean = false
    var bean: ConfigBean? = null
}
