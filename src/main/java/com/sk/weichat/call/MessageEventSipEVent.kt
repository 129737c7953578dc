/*
 * Event bundling an int, a nullable recipient id and a replaceable message.
 */
package com.sk.weichat.call

import com.sk.weichat.bean.message.ChatMessage

class MessageEventSipEVent(val number: Int, val toUserId: String?, var message: ChatMessage)
