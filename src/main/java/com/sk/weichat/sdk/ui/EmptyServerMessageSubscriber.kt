/*
 * Subscriber whose success callback does nothing, for server calls whose reply is ignored.
 */
package com.sk.weichat.sdk.ui

import com.sk.weichat.net.subscirber.BaseSubscriber

class EmptyServerMessageSubscriber : BaseSubscriber<Any?>() {
    override fun onSuccess(o: Any?, resultMsg: String?) {
    }
}
