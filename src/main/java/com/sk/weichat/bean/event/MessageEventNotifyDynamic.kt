package com.sk.weichat.bean.event

/** The number of unread moment notices (-1: some, not counted). */
class MessageEventNotifyDynamic(@JvmField val number: Int)
