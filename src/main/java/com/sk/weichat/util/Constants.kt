package com.sk.weichat.util

/**
 * Keys and sizes shared by the chat SDK's storage, sync and notifications.
 */
object Constants {
    /** MMKV key of the device id AppStorage keeps. */
    const val KEY_DEVICE_ID = "key_device_id"

    /** Preference key of a pending deep link ("action=user&shikuId=..."). */
    const val SCHEME_MICHAT_DATA = "scheme_michat_data"

    /** Page size of the message-roaming (history) pulls. */
    const val MSG_ROMING_PAGE_SIZE = 20

    const val NOTIFICATION_CHANNEL_ID = "mtchat_message"
    const val NOTIFICATION_CHANNEL_NAME = "Chat messages"
}
