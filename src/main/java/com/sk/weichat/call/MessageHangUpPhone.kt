/*
 * Event wrapping a single chat message for a hang-up notification.
 */
package com.sk.weichat.call

import com.sk.weichat.bean.message.ChatMessage

class MessageHangUpPhone(val chatMessage: ChatMessage)
