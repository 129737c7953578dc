package com.sk.weichat.call

import com.sk.weichat.bean.message.ChatMessage

/** Event payload wrapping the call message. */
class MessageCallingEvent(val chatMessage: ChatMessage)
