package com.sk.weichat.call.talk

import com.sk.weichat.bean.message.ChatMessage

/** Event payload wrapping the talk (push-to-talk) message. */
class MessageTalkOnlineEvent(val chatMessage: ChatMessage)
