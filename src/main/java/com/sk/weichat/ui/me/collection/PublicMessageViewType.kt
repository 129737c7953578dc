/*
 * Integer codes compared with PublicMessage.itemType; CollectMessageRvAdapter draws media only for
 * the single-image, voice and video codes, and rows with any other code get no media view.
 */
package com.sk.weichat.ui.me.collection

object PublicMessageViewType {

    /**
     * 显示正常的文字
     */
    const val VIEW_TYPE_NORMAL_TEXT = 0

    /**
     * 显示单张图片
     */
    const val VIEW_TYPE_NORMAL_SINGLE_IMAGE = 2

    /**
     * 显示多张图片
     */
    const val VIEW_TYPE_NORMAL_MULTI_IMAGE = 4

    /**
     * 显示语音
     */
    const val VIEW_TYPE_NORMAL_VOICE = 6

    /**
     * 显示视频
     */
    const val VIEW_TYPE_NORMAL_VIDEO = 8

    /**
     * 显示文件
     */
    const val VIEW_TYPE_NORMAL_FILE = 10

    /**
     * 显示连接
     */
    const val VIEW_TYPE_NORMAL_LINK = 11
}
