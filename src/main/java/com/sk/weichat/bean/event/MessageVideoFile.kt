/*
 * Event bundling a video's time length, a long length and a nullable path.
 */
package com.sk.weichat.bean.event

class MessageVideoFile(@JvmField val timeLen: Int, @JvmField val length: Long, @JvmField val path: String?)
