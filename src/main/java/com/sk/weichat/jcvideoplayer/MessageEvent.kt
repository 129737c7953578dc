/*
 * Carries one immutable text message, exposed to Java callers as a plain field.
 */
package com.sk.weichat.jcvideoplayer

class MessageEvent(@JvmField val message: String)
