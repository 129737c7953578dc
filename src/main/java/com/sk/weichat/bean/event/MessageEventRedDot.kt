/*
 * Event carrying one integer count, readable from Java as a plain field.
 */
package com.sk.weichat.bean.event

class MessageEventRedDot(@JvmField val number: Int)
