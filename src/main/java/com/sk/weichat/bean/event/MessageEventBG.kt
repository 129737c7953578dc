/*
 * Event object holding two immutable flags, plus one shared, mutable static authentication switch.
 */
package com.sk.weichat.bean.event

class MessageEventBG(@JvmField val flag: Boolean, @JvmField val isCloseError: Boolean) {
    companion object {
        @JvmField
        var isAuthenticated = false
    }
}
