/*
 * Event pairing an integer type with a meeting-invitation chat message.
 */
package com.sk.weichat.call

import com.sk.weichat.bean.message.ChatMessage

class MessageEventMeetingInvited(val type: Int,val message: ChatMessage)
