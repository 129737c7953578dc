/*
 * Maps each call kind to a fixed integer code held in value.
 */
package com.sk.weichat.ui.message.constant

enum class CallType (val value: Int) {
    CALL_VOICE(1),  // 语音
    CALL_VIDEO(2); // 视频
}
