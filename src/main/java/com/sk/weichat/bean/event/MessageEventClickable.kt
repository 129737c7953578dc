/*
 * Event wrapping a single chat message, readable from Java as a plain field.
 */
package com.sk.weichat.bean.event

import com.sk.weichat.bean.message.ChatMessage

class MessageEventClickable(@JvmField val event: ChatMessage)
