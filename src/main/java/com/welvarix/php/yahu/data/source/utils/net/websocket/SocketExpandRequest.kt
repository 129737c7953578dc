/*
 * Optional request parameters; @JvmOverloads gives Java callers constructors that can drop
 * trailing arguments, each defaulting to null.
 */
package com.welvarix.php.yahu.data.source.utils.net.websocket

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class SocketExpandRequest @JvmOverloads constructor(
    val to_user_id: String? = null,
    val current: String? = null,
    val size: String? = null
) : BaseProguard
